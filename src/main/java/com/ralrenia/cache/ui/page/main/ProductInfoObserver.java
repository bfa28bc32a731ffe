package com.ralrenia.cache.ui.page.main;

import com.ralrenia.cache.bean.ProducerInfo;

import api.ApiObserver;

/** The producer's page arrived: keeps its description for the "more" sheet. */
public final class ProductInfoObserver extends ApiObserver<ProducerInfo> {
    public final ProductDetailActivity activity;

    public ProductInfoObserver(ProductDetailActivity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(ProducerInfo info) {
        activity.description = info.getDescription();
    }
}
