/*
 * Base text watcher that marks a button selected when every listed field has text, reading the
 * fields from the activity after each edit.
 */
package signin;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import callbacks.AfterTextWatcher;

/**
 * After each edit, marks the screen's button selected while all its fields have text; the button
 * stays tappable, so its own checks tell what is missing.
 */
public class ButtonStateWatcher extends AfterTextWatcher {
    public final Activity activity;
    private final int buttonId;
    /**
     * All fields are checked on every edit, not only the one being edited.
     */
    private final int[] fieldIds;

    public ButtonStateWatcher(Activity activity, int buttonId, int... fieldIds) {
        this.activity = activity;
        this.buttonId = buttonId;
        this.fieldIds = fieldIds;
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean filled = true;
        for (int id : fieldIds) {
            EditText field = activity.findViewById(id);
            // A field not found on the screen counts as empty, so the button is left unmarked.
            filled &= field != null && field.length() > 0;
        }
        View button = activity.findViewById(buttonId);
        // Selection only changes how the button looks; enabled state is left alone.
        if (button != null) button.setSelected(filled);
    }
}
