/*
 * Finishes an image save that started from a dialog. It shows a success or failure toast on the
 * dialog's context and then closes the dialog.
 */
package app.listener;

import com.ralrenia.cache.dialog.base.BaseDialog;
import com.ralrenia.cache.utils.SingleToast;

import imaging.ImageSaveUtils;

/** Merged save callback; case 14: the account card (AccountDialog) is saved to the gallery: toast, then close. */
public class DialogCancelListener implements ImageSaveUtils.SaveCallback {
    public final int kind;
    public final Object target;

    public DialogCancelListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSaved(boolean success) {
        // target must be a BaseDialog, or the cast throws before any toast appears.
        BaseDialog dialog = (BaseDialog) target;
        SingleToast.show(dialog.getContext(), success ? "保存成功" : "保存失败");
        // The dialog's context is read for the toast before dismiss runs.
        dialog.dismiss();
    }
}
