/*
 * Binds the SMS login button to the same phone and code fields as SmsCodeTextWatcher.
 */
package signin;

import com.player.app.R;
import com.ralrenia.cache.ui.page.login.LoginKmSmsActivity;

/**
 * Watches the phone field of LoginKmSmsActivity: btn_login is marked while both fields have text.
 */
public final class SmsPhoneTextWatcher extends ButtonStateWatcher {
    public SmsPhoneTextWatcher(LoginKmSmsActivity activity) {
        super(activity, R.id.btn_login, R.id.et_number, R.id.et_ver_code);
    }
}
