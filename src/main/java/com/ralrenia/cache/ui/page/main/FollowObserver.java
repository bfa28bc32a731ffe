/*
 * After the producer subscribe request succeeds, posts a ProductFollowEvent on the default
 * EventBus with the activity's productId and the reply's is_subscrib value, so any page subscribed
 * to that event can update its own state.
 */
package com.ralrenia.cache.ui.page.main;

import com.ralrenia.cache.bean.ProductData;
import com.ralrenia.cache.bean.ProductFollowEvent;

import org.greenrobot.eventbus.EventBus;

import api.ApiObserver;

/** The producer subscription changed: tells the pages with the new state. */
public final class FollowObserver extends ApiObserver<ProductData> {
    public final ProductDetailActivity activity;

    public FollowObserver(ProductDetailActivity activity) {
        super(activity, true);
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(ProductData data) {
        EventBus.getDefault().post(new ProductFollowEvent(activity.productId, data.getIs_subscrib()));
    }
}
