package media;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.blankj.utilcode.util.SizeUtils;

/** Picture loading with Glide. */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static final class ImageLoader {
        private ImageLoader() {
        }

        /** Loads url into view with corners of radius dp; placeholder 0 shows none. */
        public static void load(ImageView view, String url, int radius, int placeholder) {
            if (view == null) return;
            RequestOptions options = new RequestOptions();
            if (placeholder != 0) options = options.placeholder(placeholder).error(placeholder);
            if (radius > 0) options = options.transform(new RoundedCorners(SizeUtils.dp2px(radius)));
            Glide.with(view).load(url).apply(options).into(view);
        }
    }
}
