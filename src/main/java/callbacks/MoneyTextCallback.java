/*
 * A text watcher that hands every edit of the amount to WithdrawActivity.updateSubmitState.
 */
package callbacks;

import android.text.Editable;

import com.ralrenia.cache.ui.page.withdraw.WithdrawActivity;

/** Re-checks the submit button after each change of the amount. */
public final class MoneyTextCallback extends AfterTextWatcher {
    private final WithdrawActivity act;

    public MoneyTextCallback(WithdrawActivity act) {
        this.act = act;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The edited text is not used; the static check runs on the whole page.
        WithdrawActivity.updateSubmitState(act);
    }
}
