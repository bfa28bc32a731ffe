/*
 * Holds the ProductDetailActivity whose banner pager it listens to; page events run the no-op
 * methods of SimpleOnPageChangeListener.
 */
package com.ralrenia.cache.ui.page.main;

import androidx.viewpager.widget.ViewPager;

/** Page changes of the producer page's top banner. */
public final class BannerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ProductDetailActivity activity;

    public BannerPageChangeListener(ProductDetailActivity activity) {
        this.activity = activity;
    }
}
