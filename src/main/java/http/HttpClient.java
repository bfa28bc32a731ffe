/*
 * A static post helper that passes its field map and owner tag unchanged to client.request.
 */
package http;

import com.ralrenia.cache.apphttp.BeanCallback;

import java.util.Map;

import network.RequestClient;

/** The request client's post of a field map, tagged with its owner. */
public interface HttpClient extends RequestClient {
    final class DefaultImpls {
        public static void post(RequestClient client, Object owner, String path, Map<String, ?> params, BeanCallback<?> callback) {
            client.request(owner, path, params, callback);
        }
    }
}
