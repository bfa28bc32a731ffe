/*
 * Agreement listener bound to the SMS login screen.
 */
package signin;

import com.ralrenia.cache.ui.page.login.LoginKmSmsActivity;

/**
 * The user agreement, opened from the SMS login screen.
 */
public final class SmsUserPaperListener extends UserPaperListener {
    public SmsUserPaperListener(LoginKmSmsActivity activity) {
        super(activity);
    }
}
