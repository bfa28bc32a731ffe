/*
 * Binds the register screen's finish button to its account and password fields.
 */
package signin;

import com.player.app.R;
import com.ralrenia.cache.ui.page.login.RegisterKmActivity;

/**
 * Watches the account field of RegisterKmActivity: btn_finish is marked while both fields have text.
 */
public final class AccountTextWatcher extends ButtonStateWatcher {
    public AccountTextWatcher(RegisterKmActivity activity) {
        // Same ids as RegisterPasswordTextWatcher, so either field's watcher gives the same
        // result.
        super(activity, R.id.btn_finish, R.id.et_activity_register_km_account, R.id.et_activity_register_km_password);
    }
}
