/*
 * Agreement listener bound to the register screen.
 */
package signin;

import com.ralrenia.cache.ui.page.login.RegisterKmActivity;

/**
 * The user agreement, opened from the register screen.
 */
public final class RegisterUserPaperListener extends UserPaperListener {
    public RegisterUserPaperListener(RegisterKmActivity activity) {
        super(activity);
    }
}
