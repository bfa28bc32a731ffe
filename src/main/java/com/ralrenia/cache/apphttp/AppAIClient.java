/*
 * A singleton RequestClient that passes every AI open-API call unchanged to AppClient.INSTANCE, so
 * it shares that client's base URL, headers, reply parsing and main-thread callbacks.
 */
package com.ralrenia.cache.apphttp;

import java.util.Map;

import network.RequestClient;

/** The client of the AI open API (/ai/openapi/...); it is served by the app's server. */
public final class AppAIClient implements RequestClient {
    public static final AppAIClient INSTANCE = new AppAIClient();

    @Override
    public void request(Object tag, String path, Map<String, ?> params, BeanCallback<?> callback) {
        AppClient.INSTANCE.request(tag, path, params, callback);
    }
}
