/*
 * Turns an integer action code into a click behaviour, which for most codes is opening a fixed
 * route through RouterNavigator. Codes 0 and 1 first store an AI source type both in the static
 * fields of CameraInterceptListener and in the session store, and reset the source id to empty.
 * After that, code 0 raises the recharge event, while code 1 opens the AI recharge page directly.
 */
package app.renvavan;

import android.view.View;

import com.ralrenia.cache.PlayerApplication;

import camera.CameraInterceptListener;
import router.RouterNavigator;
import session.CacheSessionController;
import store.SelectedTagsStore;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;

    @java.lang.Override
    public void onClick(View v) {
        switch (this.action) {
            case 0: {
                CameraInterceptListener.aiSourceId = "";
                CameraInterceptListener.aiSourceType = "31";
                CacheSessionController.putValue("ai_source_type", "31", true).putString("ai_source_id", "", true);
                SelectedTagsStore.rechargeEvent.setValue(true);
                break;
            }
            case 1: {
                CameraInterceptListener.aiSourceId = "";
                CameraInterceptListener.aiSourceType = "27";
                CacheSessionController.putValue("ai_source_type", "27", true).putString("ai_source_id", "", true);
                RouterNavigator.navigate("/ai/aiRecharge");
                break;
            }
            case 2: {
                RouterNavigator.navigate("/user/userinfo");
                break;
            }
            case 3: {
                RouterNavigator.navigate("/ai/place/rechargeRecord");
                break;
            }
            case 4: {
                RouterNavigator.navigate("/user/userinfo");
                break;
            }
            case 5: {
                // The star list opens on tab "1" when the application reports a subscription, and
                // on tab "0" otherwise. The tab is passed as a string argument.
                RouterNavigator.navigate("/star/starList", "currentTab", PlayerApplication.Companion.hasSubscription() ? "1" : "0");
                break;
            }
            case 6: {
                RouterNavigator.navigate("/pay/rechargeGold");
                break;
            }
            case 7: {
                RouterNavigator.navigate("/activity/integralOderList");
                break;
            }
            case 8: {
                RouterNavigator.navigate("/star/starList");
                break;
            }
            case 9: {
                break;
            }
            case 10: {
                RouterNavigator.navigate("/pay/rechargeGoldHistory");
                break;
            }
            // Every code not matched above, including any negative value or any value from 11 up,
            // opens the bank-add page.
            default: {
                RouterNavigator.navigate("/withdraw/bankAdd");
                break;
            }
        }
    }

    public NavigationClickListener(int action) {
        this.action = action;
    }

}
