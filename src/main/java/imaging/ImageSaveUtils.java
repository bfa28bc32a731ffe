/*
 * Draws a view into a bitmap, then writes the bitmap through MediaStore. A row is inserted in
 * external images, a stream is opened on its Uri, and the bitmap is compressed into that stream as
 * a PNG. Every path ends in exactly one onSaved call. That call passes false for a null Uri, a
 * null stream, a failed compress or any exception.
 */
package imaging;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.io.OutputStream;

/**
 * Saves what a view shows as a PNG in the gallery, then tells the callback whether it worked.
 */
public final class ImageSaveUtils {
    public interface SaveCallback {
        void onSaved(boolean success);
    }

    private ImageSaveUtils() {
    }

    public static void saveViewImage(FragmentActivity activity, View view, SaveCallback callback) {
        // Width and height are clamped to at least 1 because createBitmap throws on 0, so a view
        // that has not been laid out saves as a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        saveBitmap(activity, bitmap, callback);
    }

    /** Saves a bitmap as a PNG in the gallery, then tells the callback whether it worked. */
    public static void saveBitmap(android.content.Context activity, Bitmap bitmap, SaveCallback callback) {
        ContentValues values = new ContentValues();
        // The millisecond timestamp in the display name keeps the names of separate saves apart.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "account_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        boolean saved = false;
        try {
            // A null Uri skips the write and leaves saved false.
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                // try-with-resources closes the stream even when compress throws.
                try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                    // The quality value of 100 has no effect for PNG, which is lossless.
                    saved = out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback runs on the calling thread after the write, whatever the outcome.
        callback.onSaved(saved);
    }
}
