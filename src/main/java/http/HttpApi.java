/*
 * Adds a static request helper, in the DefaultImpls shape that Kotlin uses for interface defaults,
 * which sends a call with an empty, ordered field map.
 */
package http;

import com.ralrenia.cache.apphttp.BeanCallback;

import java.util.LinkedHashMap;

import network.RequestClient;

/** The request client's call without fields: the owner is the cancel tag. */
public interface HttpApi extends RequestClient {
    final class DefaultImpls {
        public static void request(RequestClient client, Object owner, String path, BeanCallback<?> callback) {
            // A new empty LinkedHashMap is made on each call, so callers never share a mutable
            // map.
            client.request(owner, path, new LinkedHashMap<String, Object>(), callback);
        }
    }
}
