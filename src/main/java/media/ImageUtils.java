/*
 * Loads remote images into ImageViews with Glide, optionally rounding corners and showing a
 * placeholder resource while the image loads. Every call builds a request bound to the view and
 * hands it to Glide, which replaces any earlier load into the same view.
 */
package media;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.RequestOptions;
import com.blankj.utilcode.util.SizeUtils;

/**
 * Image loading for the app's views, through Glide.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static final class ImageLoader {
        private ImageLoader() {
        }

        /** Loads url into the view with corners of radius px (0: square) and a placeholder (0: none). */
        public static void load(ImageView view, String url, int radius, int placeholder) {
            // Glide.with(view) ties the request to the view's lifecycle, so the load stops when
            // the view's screen goes away.
            RequestBuilder<Drawable> request = Glide.with(view).load(url);
            // A radius of 0 or less skips the transform and leaves the corners square.
            if (radius > 0) request = request.transform(new RoundedCorners(radius));
            if (placeholder != 0) request = request.placeholder(placeholder);
            request.into(view);
        }

        /**
         * Same as the full form with square corners and no placeholder.
         */
        public static void load(ImageView view, String url) {
            load(view, url, 0, 0);
        }
    }
}
