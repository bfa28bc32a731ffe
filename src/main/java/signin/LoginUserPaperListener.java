/*
 * Agreement listener bound to the login screen.
 */
package signin;

import com.ralrenia.cache.ui.page.login.LoginKmActivity;

/**
 * The user agreement, opened from the login screen.
 */
public final class LoginUserPaperListener extends UserPaperListener {
    public LoginUserPaperListener(LoginKmActivity activity) {
        super(activity);
    }
}
