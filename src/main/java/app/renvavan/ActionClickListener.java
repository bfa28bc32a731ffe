/*
 * Maps an integer action code, fixed at construction, to one click behaviour. Codes 0 and 1 write
 * an AI source type both to the static fields on CameraInterceptListener and to
 * CacheSessionController, then raise the recharge event in SelectedTagsStore. Codes 2 to 4 each
 * open a fixed route, and any other code requests the game base config.
 */
package app.renvavan;

import android.view.View;

import com.ralrenia.cache.apphttp.AppClient;
import com.ralrenia.cache.ui.page.games.GamesPresenter;
import com.ralrenia.cache.ui.page.games.ServerPageCallback;

import camera.CameraInterceptListener;
import http.HttpRequests;
import router.RouterNavigator;
import session.CacheSessionController;
import store.SelectedTagsStore;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;

    @java.lang.Override
    public void onClick(View v) {
        // Case 0 and case 1 differ only in the source type they write. Both reset the source id to
        // empty, so no earlier id stays paired with the new type.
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
                CameraInterceptListener.aiSourceType = "28";
                CacheSessionController.putValue("ai_source_type", "28", true).putString("ai_source_id", "", true);
                SelectedTagsStore.rechargeEvent.setValue(true);
                break;
            }
            case 2: {
                RouterNavigator.navigate("/app/login");
                break;
            }
            case 3: {
                RouterNavigator.navigate("/app/notice");
                break;
            }
            case 4: {
                RouterNavigator.navigate("/user/userinfo");
                break;
            }
            // Any code outside 0 to 4, negatives included, lands here. It sends the base-config
            // request through AppClient, passing GamesPresenter.instance and a fresh
            // ServerPageCallback.
            default: {
                GamesPresenter instance = GamesPresenter.instance;
                ServerPageCallback callback = new ServerPageCallback();
                AppClient client = AppClient.INSTANCE;
                HttpRequests.Companion.request(client, instance, "/api/v2/game/baseConfig", callback);
                break;
            }
        }
    }

    public ActionClickListener(int action) {
        this.action = action;
    }

}
