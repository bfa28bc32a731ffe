package app.listener;

import com.ralrenia.cache.dialog.base.BaseDialog;
import com.ralrenia.cache.utils.ToastUtils2;

import imaging.ImageSaveUtils;

/** Merged save callback; case 14: the account card (AccountDialog) is saved to the gallery: toast, then close. */
public class DialogCancelListener implements ImageSaveUtils.SaveCallback {
    public final int a;
    public final Object b;

    public DialogCancelListener(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onSaved(boolean success) {
        BaseDialog dialog = (BaseDialog) b;
        ToastUtils2.show(dialog.getContext(), success ? "保存成功" : "保存失败");
        dialog.dismiss();
    }
}
