/*
 * One shared instance, reachable as INSTANCE or Companion, whose report sends a JSON string on an
 * IO thread and ignores the outcome.
 */
package com.ralrenia.cache.presenter;

import api.ApiClient;
import io.reactivex.schedulers.Schedulers;

/** Sends statistics events to the server; a failed report is dropped. */
public final class StatisticsPresenter {
    public static final StatisticsPresenter INSTANCE = new StatisticsPresenter();
    public static final StatisticsPresenter Companion = INSTANCE;

    private StatisticsPresenter() {
    }

    public void report(String json) {
        // Both handlers are empty, so success is ignored and an error is consumed here rather than
        // reaching RxJava's global error handler; nothing is retried.
        ApiClient.getService().report(json).subscribeOn(Schedulers.io()).subscribe(entity -> {
        }, error -> {
        });
    }
}
