/*
 * Handles the producer-info response for ProductDetailActivity. It stores the description in the
 * activity's description field and, when the ads list is non-empty, passes the banner layout and
 * the ads to the view with id iv_adv. It passes false to ApiObserver, where the list pages pass
 * true.
 */
package com.ralrenia.cache.ui.page.main;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.ProducerInfo;

import api.ApiObserver;

/** The producer's page arrived: keeps its description for the "more" sheet and shows its ads. */
public final class ProductInfoObserver extends ApiObserver<ProducerInfo> {
    public final ProductDetailActivity activity;

    public ProductInfoObserver(ProductDetailActivity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(ProducerInfo info) {
        activity.description = info.getDescription();
        // A null or empty ads list leaves the banner untouched.
        if (info.getAds() != null && !info.getAds().isEmpty()) {
            ((com.stx.xhb.xbanner.XBanner) activity._$_findCachedViewById(R.id.iv_adv)).h(R.layout.item_ad_banner, info.getAds());
        }
    }
}
