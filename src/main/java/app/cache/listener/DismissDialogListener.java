/*
 * Dialog button handler that closes the dialog whichever button was pressed. A null dialog throws.
 */
package app.cache.listener;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
