package callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralrenia.cache.ui.page.withdraw.BankAddActivity;

/** Re-checks the add-card submit button after each change of its field. */
public final class NameTextCallback implements TextWatcher {
    private final BankAddActivity activity;

    public NameTextCallback(BankAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        BankAddActivity.updateSubmitState(activity);
    }
}
