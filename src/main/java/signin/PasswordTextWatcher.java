/*
 * Binds the login screen's login button to the account and password fields.
 */
package signin;

import com.player.app.R;
import com.ralrenia.cache.ui.page.login.LoginKmActivity;

/**
 * Watches the password field of LoginKmActivity: btn_login is marked while both fields have text.
 */
public final class PasswordTextWatcher extends ButtonStateWatcher {
    public PasswordTextWatcher(LoginKmActivity activity) {
        super(activity, R.id.btn_login, R.id.et_number, R.id.et_activity_login_km_pwd);
    }
}
