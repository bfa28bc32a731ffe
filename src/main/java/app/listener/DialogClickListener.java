/*
 * Adapts a Kotlin no-argument function to the tips dialog's confirm callback, so a caller's lambda
 * runs when the user confirms.
 */
package app.listener;

import app.ui.popup.TipsWithTitleDialog;
import kotlin.jvm.functions.Function0;

/** Merged confirm listener; case 8: the "not enough gold" tips confirm runs its action (open the recharge page). */
public final class DialogClickListener implements TipsWithTitleDialog.OnTipsConfirmListener {
    public final Object action;
    public final int kind;
    public final Object dialog;

    /**
     * action must be a Function0, or the cast in onConfirm throws at tap time rather than here.
     */
    public DialogClickListener(Object action, int kind, Object dialog) {
        this.action = action;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        ((Function0<?>) action).invoke();
    }
}
