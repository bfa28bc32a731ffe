/*
 * A singleton RequestClient for the init and token calls that forwards each one unchanged to
 * AppClient.INSTANCE, sharing its URL, headers and reply handling.
 */
package com.ralrenia.cache.apphttp;

import java.util.Map;

import network.RequestClient;

/** The client of the first (init and token) calls; they go to the app's server. */
public final class AppFirstClient implements RequestClient {
    public static final AppFirstClient INSTANCE = new AppFirstClient();

    @Override
    public void request(Object tag, String path, Map<String, ?> params, BeanCallback<?> callback) {
        AppClient.INSTANCE.request(tag, path, params, callback);
    }
}
