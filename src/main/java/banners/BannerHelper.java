/*
 * Sets up an XBanner in one call. A null or empty list hides the banner. Otherwise it installs a
 * per-page binder, hands over the layout and the ads, then selects the start page.
 */
package banners;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.AdDataItem;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

import helper.AdNavigator;

/** Fills an ad banner: one page per ad, its picture; a tap opens the ad. No ads hide the banner. */
public final class BannerHelper {
    /**
     * Only static use.
     */
    private BannerHelper() {
    }

    public static void setupBanner(XBanner banner, List<AdDataItem> ads, int position) {
        // Returns early without touching the banner's earlier binder or pages.
        if (ads == null || ads.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        // Runs for each page: Glide loads that ad's picture and the page gets its own tap handler.
        banner.B = (item, view) -> {
            Glide.with(view).load(((AdDataItem) item).getPic()).into((ImageView) view.findViewById(R.id.iv_ads));
            // The banner's context must be an Activity for this cast.
            view.setOnClickListener(v -> AdNavigator.openAd((Activity) banner.getContext(), (AdDataItem) item));
        };
        // The binder is set before the data, so pages built from the data already use it.
        banner.h(R.layout.item_ad_banner, ads);
        banner.setBannerCurrentItem(position);
    }
}
