/*
 * An empty TextWatcher base, so subclasses implement only afterTextChanged.
 */
package callbacks;

import android.text.TextWatcher;

/** A TextWatcher that acts only after each change of its field's text. */
public abstract class AfterTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
