/*
 * A save result that only shows a toast. Unlike the dialog callbacks, it has no target and closes
 * nothing.
 */
package callback;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.utils.SingleToast;

import imaging.ImageSaveUtils;

/** Merged save callback; case 17: a creation record's picture was saved to the gallery (toast). */
public final class SaveCallback implements ImageSaveUtils.SaveCallback {
    public final int kind;

    public SaveCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSaved(boolean success) {
        // Uses the application instance as context, so the toast needs no screen.
        SingleToast.show(PlayerApplication.instance, success ? "保存成功" : "保存失败");
    }
}
