package app.listener;

import android.widget.ImageView;

import com.ralrenia.cache.bean.Advertisment;
import com.stx.xhb.xbanner.XBanner;

import media.ImageUtils;

/**
 * Binds an ad banner page: the item's picture (an Advertisment's, else the item as a url) into the
 * page's image; type is the caller's case.
 */
public final class AdBannerLoader implements XBanner.c_2 {
    public final int type;

    public AdBannerLoader(int type) {
        this.type = type;
    }

    @Override
    public void f(Object item, android.view.View view) {
        String pic = item instanceof Advertisment ? ((Advertisment) item).getPic() : String.valueOf(item);
        if (view instanceof ImageView) ImageUtils.ImageLoader.load((ImageView) view, pic);
    }
}
