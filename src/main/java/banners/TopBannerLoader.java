/*
 * An XBanner adapter that takes each page's item as an image address string and loads it into the
 * page.
 */
package banners;

import android.widget.ImageView;

import com.stx.xhb.xbanner.XBanner;

import media.ImageUtils;

/** Binds a top banner page: the item's image url into the page's image; type is the caller's case. */
public final class TopBannerLoader implements XBanner.XBannerAdapter {
    public final int type;

    public TopBannerLoader(int type) {
        this.type = type;
    }

    @Override
    public void loadBanner(Object item, android.view.View view) {
        // Pages that are not ImageViews are left alone. String.valueOf turns a null item into the
        // text "null".
        if (view instanceof ImageView) ImageUtils.ImageLoader.load((ImageView) view, String.valueOf(item));
    }
}
