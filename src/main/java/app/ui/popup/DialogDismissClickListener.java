/*
 * Dismisses either a gift dialog or a two-button dialog when a button is tapped. The kind is fixed
 * when each dialog wires its button.
 */
package app.ui.popup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 dismisses a RechargeGiftDialog. Any other kind dismisses a TwoButtonDialog and then calls
 * its cancelAction, which must already be set.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as View.OnCreateContextMenuListener, a type that both RechargeGiftDialog and
     * TwoButtonDialog share, so one field can hold either dialog. onClick casts it back according
     * to kind.
     */
    public final View.OnCreateContextMenuListener target;

    public DialogDismissClickListener(View.OnCreateContextMenuListener listener, int kind) {
        this.kind = kind;
        this.target = listener;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        View.OnCreateContextMenuListener dialog = this.target;
        switch (i) {
            case 0:
                RechargeGiftDialog rechargeGiftDialog = (RechargeGiftDialog) dialog;
                Intrinsics.checkNotNullParameter(rechargeGiftDialog, "this$0");
                rechargeGiftDialog.dismiss();
                return;
            default:
                // Dismissing first means cancelAction runs after the dialog has begun to close.
                // For example, a cancel tap in a TwoButtonDialog wired with kind 1 closes the
                // dialog and then calls the action.
                TwoButtonDialog twoButtonDialog = (TwoButtonDialog) dialog;
                twoButtonDialog.dismiss();
                twoButtonDialog.cancelAction.invoke();
                return;
        }
    }
}
