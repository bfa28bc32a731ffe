/*
 * Observer that opens the agreement URL from the reply in the "/web/common" route.
 */
package signin;

import android.app.Activity;

import api.ApiObserver;
import router.RouterNavigator;

/**
 * The user agreement's address: opens it in the common web page.
 */
public class UserPaperListener extends ApiObserver<String> {
    public UserPaperListener(Activity activity) {
        super(activity, true);
    }

    @Override
    public void onHandleSuccess(String url) {
        // Both extras go as strings; a null url is passed on as null.
        RouterNavigator.navigate("/web/common", "url", url, "title", "用户协议");
    }
}
