package callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralrenia.cache.ui.page.mine.user.BindPhoneActivity;

/**
 * After each edit of the number field, the bind button follows whether both fields have text.
 */
public final class NumberTextWatcher implements TextWatcher {
    public final BindPhoneActivity activity;

    public NumberTextWatcher(BindPhoneActivity activity) {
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
        BindPhoneActivity.updateLoginButton(activity);
    }
}
