/*
 * Dispatches clicks from several dialogs and pages through one listener, casting host to the type
 * the chosen kind needs. A wrong kind and host pairing fails with ClassCastException only when the
 * view is tapped. Unknown kinds do nothing.
 */
package com.google.android.material.datepicker;

import android.app.Dialog;
import android.view.View;

import app.ui.popup.LogoFloatMenuController;
import app.ui.popup.TipsWithTitleDialog;
import router.RouterNavigator;
import ui.dialog.CommentDialog;
import ui.dialog.CommentInputDialog;

/** Merged click handler, by case: 4 share sheet name, 5 comment bar, 16 the purse's transaction records, 18 BY register,
 * 26 confirm cancel, 27 float menu recharge, 28 the opened red packet's confirm, 29 tips confirm. */
public final class PopupClicks implements View.OnClickListener {
    public final int kind;
    public final Object host;

    public PopupClicks(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5:
                CommentDialog dialog = (CommentDialog) host;
                // The input dialog takes the comment dialog's videoId and source and is shown in
                // that dialog's child fragment manager, which ties it to the host dialog.
                new CommentInputDialog(dialog.videoId, dialog.source).show(dialog.getChildFragmentManager(), "commentInput");
                return;
            case 16:
                // host must be an Activity here for the transaction records page to open.
                com.ralrenia.cache.ui.page.games.GamesPresenter.instance.toUserPage((android.app.Activity) host, "record", "交易记录");
                return;
            case 18:
                RouterNavigator.navigate("/app/register");
                return;
            case 28:
                app.ui.popup.RechargeGiftDialog gift = (app.ui.popup.RechargeGiftDialog) host;
                // Each dialog is dismissed before its callback runs, so the callback finds it
                // already closed; with a null callback the tap only closes it.
                gift.dismiss();
                if (gift.closeCallback != null) {
                    gift.closeCallback.invoke();
                }
                return;
            case 27:
                ((LogoFloatMenuController) host).listener.onMenuClick(2, "充值");
                return;
            case 29:
                TipsWithTitleDialog tips = (TipsWithTitleDialog) host;
                tips.dismiss();
                if (tips.listener != null) {
                    tips.listener.onConfirm();
                }
                return;
            case 4:
            case 26:
                ((Dialog) host).dismiss();
                return;
            default:
        }
    }
}
