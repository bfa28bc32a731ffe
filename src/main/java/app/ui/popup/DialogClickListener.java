/*
 * A click handler shared by two dialogs and chosen by kind. Kind 0 opens the official address from
 * DisplayUtils for a TipsWithTitleDialog; any other kind confirms a ConfirmDialog.
 */
package app.ui.popup;

import android.app.Dialog;
import android.view.View;

import display.DisplayUtils;
import helper.AdNavigator;
import state.AppState;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Must match the target's class, or the cast in onClick throws ClassCastException.
     */
    public final int kind;
    public final Dialog target;

    public DialogClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Dialog dialog = this.target;
        switch (i) {
            case 0:
                // The link is opened with the button's context, so this works only once onCreate
                // has set officialButton.
                AdNavigator.openUrl(((TipsWithTitleDialog) dialog).officialButton.getContext(), DisplayUtils.getOfficialUrl());
                return;
            default:
                ConfirmDialog confirmDialog = (ConfirmDialog) dialog;
                // getClass() fails at once with NullPointerException if the target is null.
                confirmDialog.getClass();
                // A tap that AppState.isFastClick counts as too fast is dropped, so a double tap
                // confirms only once.
                if (!AppState.isFastClick()) {
                    ConfirmDialog.OnConfirmListener onConfirmListener = confirmDialog.confirmListener;
                    if (onConfirmListener != null) {
                        onConfirmListener.onConfirm();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
