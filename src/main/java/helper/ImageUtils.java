package helper;

import android.widget.ImageView;

/** The image loader under the name the producer page calls: media.ImageUtils does the loading. */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static final class ImageLoader {
        private ImageLoader() {
        }

        public static void loadImage(ImageView view, String url) {
            media.ImageUtils.ImageLoader.load(view, url);
        }
    }
}
