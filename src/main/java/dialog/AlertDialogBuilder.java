/*
 * Collects the message and button texts through chained setters. show() then builds and shows an
 * AppCompat AlertDialog and keeps it in dialog. Texts must be set before show(), because a dialog
 * already on screen does not pick up later changes. The cancel button has no listener of its own.
 */
package dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A message with a cancel and a confirm button; confirm closes the dialog and runs
 * confirmListener with the button.
 */
public class AlertDialogBuilder {
    public final Activity activity;
    /**
     * It is read only when confirm is tapped, so it may be set before or after show().
     */
    public View.OnClickListener confirmListener;
    /**
     * It is null until show(). The confirm lambda reads it safely because a tap can only come
     * after show() has assigned it.
     */
    public AlertDialog dialog;
    /**
     * These are the defaults used when a setter is not called.
     */
    private String message = "";
    private String cancelText = "取消";
    private String confirmText = "确定";

    public AlertDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public AlertDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public AlertDialogBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public AlertDialogBuilder setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public AlertDialog show() {
        dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(confirmText, (DialogInterface d, int which) -> {
                    if (confirmListener != null) {
                        // Passing the positive button gives the View.OnClickListener a real view
                        // to receive.
                        confirmListener.onClick(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
                    }
                })
                .show();
        return dialog;
    }
}
