package app.ui.listener;

import android.view.View;

import com.ralrenia.cache.ui.ai.main.imagine.RenvaVanFragment;
import com.ralrenia.cache.ui.ai.place.AIPlaceFragment;
import com.ralrenia.cache.ui.ai.place.AIPlaceFragmentNew;
import com.ralrenia.cache.ui.fragment.MineFragment;
import com.ralrenia.cache.ui.fragment.SubscriptionFragment;
import com.ralrenia.cache.ui.page.login.LoginKmSmsActivity;
import com.ralrenia.cache.ui.page.main.FunctionActivity;
import com.ralrenia.cache.ui.page.mine.GameWalletActivity;
import com.ralrenia.cache.ui.page.mine.pwd.SetAccountPwdActivity;
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoFragment;

import router.RouterNavigator;
import state.AppState;

/**
 * page selects a route; any value outside 0..10 goes to "/short/shortHot".
 */
public final class RouteClickListener implements View.OnClickListener {
    public final int page;

    public RouteClickListener(int index) {
        this.page = index;
    }

    @Override
    public final void onClick(final View view) {
        // Cases 6, 9 and 10 return on their own and never reach the final navigate.
        String path = null;
        switch (this.page) {
            default: {
                final int initFlag = ShortVideoFragment.initFlag;
                path = "/short/shortHot";
                break;
            }
            case 10: {
                final int initFlag = SetAccountPwdActivity.initFlag;
                final boolean allowed = AppState.isClickAllowed();
                // The forget-password route opens only when isClickAllowed(); otherwise the click
                // is dropped.
                if (allowed) {
                    RouterNavigator.navigate("/user/forgetPassword");
                    return;
                }
                return;
            }
            case 9: {
                final int initFlag = GameWalletActivity.initFlag;
                session.CacheSessionController.putValue("page_source", "4", true).putString("page_source_id", "", true);
                path = "/pay/rechargeGold";
                final String key = "type";
                final Object value = 1;
                // type is passed as the Integer 1.
                RouterNavigator.navigate(path, key, value);
                return;
            }
            case 8: {
                final int initFlag = FunctionActivity.DEFAULT_VALUE;
                path = "/my/myWatchMovieHistory";
                break;
            }
            case 7: {
                final int defaultValue = LoginKmSmsActivity.defaultValue;
                path = "/app/register";
                break;
            }
            case 6: {
                final int initFlag = SubscriptionFragment.initFlag;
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
                final int initFlag = MineFragment.initFlag;
                path = "/game/gameWallet";
                break;
            }
            case 4: {
                final int initFlag = MineFragment.initFlag;
                path = "/app/login";
                break;
            }
            case 3: {
                final int initFlag = AIPlaceFragmentNew.initFlag;
                path = "/user/userinfo";
                break;
            }
            case 2: {
                // Cases 1 and 2 lead to the same route.
                final int initFlag = AIPlaceFragment.initFlag;
                path = "/ai/app/share";
                break;
            }
            case 1: {
                final int initFlag = RenvaVanFragment.initFlag;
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
