/*
 * Passes an activity, a bitmap and a callback to ImageSaveUtils.saveBitmap without change.
 */
package imagesave;

import android.app.Activity;
import android.graphics.Bitmap;

import imaging.ImageSaveUtils;

/** Saves a bitmap to the gallery: the same as imaging.ImageSaveUtils.saveBitmap. */
public final class ImageSaver {
    private ImageSaver() {
    }

    /**
     * The callback hears the outcome exactly as saveBitmap reports it.
     */
    public static void save(Activity activity, Bitmap bitmap, ImageSaveUtils.SaveCallback callback) {
        ImageSaveUtils.saveBitmap(activity, bitmap, callback);
    }
}
