/*
 * Maps a fixed page number to a router path and opens it on click. Most cases only pick a path and
 * fall through to the navigate call at the end. Cases 6, 9 and 10 navigate themselves, with extra
 * parameters or a guard, and return early.
 */
package app.ui.listener;

import android.view.View;

import router.RouterNavigator;
import state.AppState;

public final class RouteClickListener implements View.OnClickListener {
    public final int page;

    public RouteClickListener(int index) {
        this.page = index;
    }

    @Override
    public final void onClick(final View view) {
        String path = null;
        switch (this.page) {
            // Any page number not listed, negatives included, opens /short/shortHot.
            default: {
                path = "/short/shortHot";
                break;
            }
            case 10: {
                // Navigation happens only when AppState.isClickAllowed() returns true; otherwise
                // the click is dropped.
                final boolean allowed = AppState.isClickAllowed();
                if (allowed) {
                    RouterNavigator.navigate("/user/forgetPassword");
                    return;
                }
                return;
            }
            case 9: {
                // Before the gold recharge page opens, the session cache gets page_source "4" and
                // an empty page_source_id. The page then receives type as the Integer 1.
                session.CacheSessionController.putValue("page_source", "4", true).putString("page_source_id", "", true);
                path = "/pay/rechargeGold";
                final String key = "type";
                final Object value = 1;
                RouterNavigator.navigate(path, key, value);
                return;
            }
            case 8: {
                path = "/my/myWatchMovieHistory";
                break;
            }
            case 7: {
                path = "/app/register";
                break;
            }
            case 6: {
                path = "/movie/classify";
                final String key = "category_id";
                // category_id is an empty string (every category) and type_id the String "1", not a number.
                final Object value = "";
                final String typeKey = "type_id";
                final Object typeId = "1";
                RouterNavigator.navigate(path, key, value, typeKey, typeId);
                return;
            }
            case 5: {
                path = "/game/gameWallet";
                break;
            }
            case 4: {
                path = "/app/login";
                break;
            }
            case 3: {
                path = "/user/userinfo";
                break;
            }
            case 2: {
                path = "/ai/app/share";
                break;
            }
            // Pages 1 and 2 open the same path.
            case 1: {
                path = "/ai/app/share";
                break;
            }
            case 0: {
                path = "/my/mySheetFolder";
                break;
            }
        }
        RouterNavigator.navigate(path);
    }
}
