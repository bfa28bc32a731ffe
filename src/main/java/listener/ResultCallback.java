/*
 * Shows a short toast with the save outcome.
 */
package listener;

import com.blankj.utilcode.util.ToastUtils;

import imaging.ImageSaveUtils;

/** Tells the user whether the image was saved (13: the account proof). */
public final class ResultCallback implements ImageSaveUtils.SaveCallback {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSaved(boolean success) {
        // The message depends only on success and is the same for every kind.
        ToastUtils.showShort(success ? "保存成功" : "保存失败");
    }
}
