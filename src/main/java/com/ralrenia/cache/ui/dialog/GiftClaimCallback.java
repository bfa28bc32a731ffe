/*
 * Handles the result of a gift claim for a GiftClaimDialog. Both outcomes clear the dialog's
 * claiming flag and hide the activity's loading dialog when the activity is an AppActivity.
 * Success also toasts the returned string and dismisses the dialog; failure leaves the dialog
 * open.
 */
package com.ralrenia.cache.ui.dialog;

import com.blankj.utilcode.util.ToastUtils;
import com.ralrenia.cache.apphttp.BeanCallback;
import com.ralrenia.cache.base.AppActivity;

import gift.GiftClaimDialog;
import network.RequestClient;

/** The gift claim's answer: the server's words, then the dialog closes; a refusal allows a retry. */
public final class GiftClaimCallback extends BeanCallback<String> {
    public final GiftClaimDialog dialog;

    public GiftClaimCallback(GiftClaimDialog dialog) {
        super(true);
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String data, RequestClient client) {
        // The shared cleanup runs first, so the flag and loading dialog are reset even though the
        // dialog is dismissed right after.
        done();
        ToastUtils.showShort(data);
        dialog.dismiss();
    }

    @Override
    public void onFailure() {
        done();
    }

    private void done() {
        // Cleared on both paths, so after a failed claim the still-open dialog can start another
        // one.
        dialog.claiming = false;
        // Only an AppActivity has its loading dialog hidden; any other host activity is left as it
        // is.
        if (dialog.activity instanceof AppActivity) ((AppActivity) dialog.activity).dismissLoadingDialog();
    }
}
