/*
 * Hands a view and a result callback to ImageSaveUtils.saveViewImage.
 */
package capture;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import imaging.ImageSaveUtils;

/** Saves what a view shows to the gallery. */
public final class ViewCapture {
    public static void saveToGallery(Activity activity, View view, ImageSaveUtils.SaveCallback callback) {
        // activity must be a FragmentActivity, or the cast throws before anything is saved.
        ImageSaveUtils.saveViewImage((FragmentActivity) activity, view, callback);
    }
}
