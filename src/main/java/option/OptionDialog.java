/*
 * Shows a list dialog of strings and passes the picked string, not its index, to a listener.
 */
package option;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/** A list of options to pick one from (the avatar source: album or camera). */
public class OptionDialog {
    public interface SelectionListener {
        void onAlbumOptionSelected(String item);
    }

    /** Shows the options; the picked one goes to the listener. */
    public static AlertDialog show(Activity activity, String[] items, SelectionListener listener) {
        // which is the tapped row, so items[which] is the text of that row.
        return new AlertDialog.Builder(activity).setItems(items, (dialog, which) -> listener.onAlbumOptionSelected(items[which])).show();
    }
}
