/*
 * Binds the login screen's login button to the same two fields as PasswordTextWatcher.
 */
package signin;

import com.player.app.R;
import com.ralrenia.cache.ui.page.login.LoginKmActivity;

/**
 * Watches the account field of LoginKmActivity: btn_login is marked while both fields have text.
 */
public final class PhoneTextWatcher extends ButtonStateWatcher {
    public PhoneTextWatcher(LoginKmActivity activity) {
        super(activity, R.id.btn_login, R.id.et_number, R.id.et_activity_login_km_pwd);
    }
}
