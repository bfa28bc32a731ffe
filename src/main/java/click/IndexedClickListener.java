/*
 * One click listener whose action is chosen by kind, with payload cast to the type that case
 * expects.
 */
package click;

import android.app.Dialog;
import android.view.View;

import app.ui.popup.LogoFloatMenuController;
import app.ui.popup.TwoButtonDialog;

/**
 * Merged click handler. 6: the recharge tips' confirm closes them; 7: the float menu's refresh item;
 * 8: the two-button dialog's confirm closes it, then runs its confirm action.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object payload;

    public IndexedClickListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        // A payload of the wrong type for its kind throws ClassCastException.
        switch (kind) {
            case 6:
                ((Dialog) payload).dismiss();
                return;
            // Reports menu item 1 with the label 刷新 to the controller's listener.
            case 7:
                ((LogoFloatMenuController) payload).listener.onMenuClick(1, "刷新");
                return;
            case 8:
                TwoButtonDialog dialog = (TwoButtonDialog) payload;
                // Dismissed before the action, so the dialog is already gone when the action runs.
                dialog.dismiss();
                dialog.confirmAction.invoke();
                return;
            // Unknown kinds do nothing.
            default:
        }
    }
}
