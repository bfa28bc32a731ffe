/*
 * A text watcher that hands every edit to BankAddActivity.updateSubmitState.
 */
package callbacks;

import android.text.Editable;

import com.ralrenia.cache.ui.page.withdraw.BankAddActivity;

/** Re-checks the add-card submit button after each change of its field. */
public final class BankNumTextCallback extends AfterTextWatcher {
    private final BankAddActivity activity;

    public BankNumTextCallback(BankAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The edited text itself is not passed; the check runs on the activity as a whole.
        BankAddActivity.updateSubmitState(activity);
    }
}
