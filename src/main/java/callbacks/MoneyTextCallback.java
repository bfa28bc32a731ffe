package callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralrenia.cache.ui.page.withdraw.WithdrawActivity;

/** Re-checks the submit button after each change of the amount. */
public final class MoneyTextCallback implements TextWatcher {
    private final WithdrawActivity act;

    public MoneyTextCallback(WithdrawActivity act) {
        this.act = act;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        WithdrawActivity.updateSubmitState(act);
    }
}
