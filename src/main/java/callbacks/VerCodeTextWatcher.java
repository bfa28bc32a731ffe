/*
 * A text watcher for the bind-phone screen that hands each edit to
 * BindPhoneActivity.updateLoginButton.
 */
package callbacks;

import android.text.Editable;

import com.ralrenia.cache.ui.page.mine.user.BindPhoneActivity;

/**
 * After each edit of the code field, the bind button follows whether both fields have text.
 */
public final class VerCodeTextWatcher extends AfterTextWatcher {
    public final BindPhoneActivity activity;

    public VerCodeTextWatcher(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The same static check as NumberTextWatcher, so either field's edit re-evaluates the
        // button.
        BindPhoneActivity.updateLoginButton(activity);
    }
}
