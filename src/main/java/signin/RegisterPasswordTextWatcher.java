/*
 * Binds the register finish button to the account and password fields, the same ids as
 * AccountTextWatcher.
 */
package signin;

import com.player.app.R;
import com.ralrenia.cache.ui.page.login.RegisterKmActivity;

/**
 * Watches the password field of RegisterKmActivity: btn_finish is marked while both fields have text.
 */
public final class RegisterPasswordTextWatcher extends ButtonStateWatcher {
    public RegisterPasswordTextWatcher(RegisterKmActivity activity) {
        super(activity, R.id.btn_finish, R.id.et_activity_register_km_account, R.id.et_activity_register_km_password);
    }
}
