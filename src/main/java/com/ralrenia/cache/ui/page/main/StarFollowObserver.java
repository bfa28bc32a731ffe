/*
 * Forwards a successful follow or collect response to StarDetailActivity.onFollowChanged and
 * ignores the response body.
 */
package com.ralrenia.cache.ui.page.main;

import com.ralrenia.cache.ui.page.star.StarDetailActivity;

import api.ApiObserver;

/** The star page's follow or collect answer: the subscription flipped. */
public final class StarFollowObserver extends ApiObserver<Object> {
    public final StarDetailActivity page;

    public StarFollowObserver(StarDetailActivity page) {
        super(page, true);
        this.page = page;
    }

    @Override
    public void onHandleSuccess(Object data) {
        page.onFollowChanged();
    }
}
