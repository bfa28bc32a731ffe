/*
 * Observer of the SMS login reply: passes the user to the SMS screen, then closes any open
 * password login screen.
 */
package signin;

import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.ui.page.login.LoginKmActivity;
import com.ralrenia.cache.ui.page.login.LoginKmSmsActivity;

import api.ApiObserver;

/**
 * The SMS login's reply: hands the user to the screen, which saves the session and closes, and
 * closes the password login screen under it.
 */
public final class SmsLoginListener extends ApiObserver<UserInfo> {
    public final LoginKmSmsActivity activity;

    public SmsLoginListener(LoginKmSmsActivity activity) {
        super(activity, true);
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(UserInfo data) {
        // Set before onLoginSuccess, which works from this field.
        activity.userInfo = data;
        activity.onLoginSuccess();
        if (LoginKmActivity.instance != null) {
            LoginKmActivity.instance.finish();
        }
    }
}
