/*
 * Observer of the password login reply: starts the session with the account and password and
 * finishes the login screen with RESULT_OK.
 */
package signin;

import android.app.Activity;

import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.ui.page.login.LoginKmActivity;

import api.ApiObserver;

/**
 * The password login's reply: starts the session, keeps the account and password for the proof
 * screens, closes the second-brand login page and this screen.
 */
public final class LoginSuccessListener extends ApiObserver<UserInfo> {
    public final LoginKmActivity activity;
    public final String password;
    public final String account;

    public LoginSuccessListener(LoginKmActivity activity, String password, String account) {
        super(activity, true);
        this.activity = activity;
        this.password = password;
        this.account = account;
    }

    @Override
    public void onHandleSuccess(UserInfo data) {
        // The session is saved before the screen closes, so the screen behind already sees the
        // user.
        LoginSession.start(data, account, password);
        // Set before finish so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
