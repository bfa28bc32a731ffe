/*
 * Observer of the registration reply: starts the session with the new account and password, closes
 * any open login screen, then finishes this screen with RESULT_OK.
 */
package signin;

import android.app.Activity;

import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.ui.page.login.LoginKmActivity;
import com.ralrenia.cache.ui.page.login.RegisterKmActivity;

import api.ApiObserver;

/**
 * The registration's reply, the new user already signed in: starts the session, keeps the
 * account and password, and closes this screen and the login screen under it.
 */
public final class RegisterListener extends ApiObserver<UserInfo> {
    public final RegisterKmActivity activity;
    public final String password;
    public final String account;

    public RegisterListener(RegisterKmActivity activity, String password, String account) {
        super(activity, true);
        this.activity = activity;
        this.password = password;
        this.account = account;
    }

    @Override
    public void onHandleSuccess(UserInfo data) {
        LoginSession.start(data, account, password);
        // The login screen is reached through its static instance and skipped when none is set.
        if (LoginKmActivity.instance != null) {
            LoginKmActivity.instance.finish();
        }
        // setResult must come before finish to reach the caller.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
