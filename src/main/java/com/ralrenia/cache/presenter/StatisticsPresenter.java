package com.ralrenia.cache.presenter;

import api.ApiClient;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends statistics events; the answer is not read.
 */
public final class StatisticsPresenter {
    public static final StatisticsPresenter INSTANCE = new StatisticsPresenter();

    private StatisticsPresenter() {
    }

    public void report(String json) {
        ApiClient.get().report(json).subscribeOn(Schedulers.io()).subscribe(reply -> { }, error -> { });
    }
}
