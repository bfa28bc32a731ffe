/*
 * Binds the SMS login button to the phone and code fields.
 */
package signin;

import com.player.app.R;
import com.ralrenia.cache.ui.page.login.LoginKmSmsActivity;

/**
 * Watches the code field of LoginKmSmsActivity: btn_login is marked while both fields have text.
 */
public final class SmsCodeTextWatcher extends ButtonStateWatcher {
    public SmsCodeTextWatcher(LoginKmSmsActivity activity) {
        super(activity, R.id.btn_login, R.id.et_number, R.id.et_ver_code);
    }
}
