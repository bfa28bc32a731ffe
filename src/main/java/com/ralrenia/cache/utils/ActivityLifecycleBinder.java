/*
 * Bundles the three steps into one transformer, so a request applies them all with a single
 * compose call.
 */
package com.ralrenia.cache.utils;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request off the main thread, delivers on it, and drops it when the activity ends.
 */
public final class ActivityLifecycleBinder<T> implements ObservableTransformer<T, T> {
    private final RxAppCompatActivity activity;

    public ActivityLifecycleBinder(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // subscribeOn runs the upstream work on the io pool. observeOn moves the results to the
        // main thread, where views can be touched. bindToLifecycle then ends the stream at the
        // activity's matching lifecycle event, so no callback reaches a destroyed page.
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<T>bindToLifecycle());
    }
}
