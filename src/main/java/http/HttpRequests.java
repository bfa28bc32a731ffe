/*
 * A Kotlin-style companion holder whose request method delegates straight to
 * HttpApi.DefaultImpls.request, so both routes send an empty field map.
 */
package http;

import com.ralrenia.cache.apphttp.BeanCallback;

import network.RequestClient;

/** The request client's call without fields under the tag grid's name; the same as HttpApi.DefaultImpls.request. */
public final class HttpRequests {
    /**
     * This is the single Companion instance, and callers reach the method as
     * HttpRequests.Companion.request.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void request(RequestClient client, Object owner, String path, BeanCallback<?> callback) {
            HttpApi.DefaultImpls.request(client, owner, path, callback);
        }
    }
}
