/*
 * A click listener that carries a view, a case number and a target; on a click it acts by case and
 * passes on the stored view and the target.
 */
package handlers;

import android.view.View;

import app.ui.popup.RechargeGiftDialog;

/** Taps by case on a view and its target: 6 = copy the recharge gift's code. */
public final class ViewTargetClickListener implements View.OnClickListener {
    private final View view;
    private final int which;
    private final Object target;

    public ViewTargetClickListener(View view, int which, Object target) {
        this.view = view;
        this.which = which;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (which == 6) {
            // This uses the stored view, not the clicked v, and any other case does nothing.
            RechargeGiftDialog.copyCode(view, (RechargeGiftDialog) target);
        }
    }
}
