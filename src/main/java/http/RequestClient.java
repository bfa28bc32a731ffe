/*
 * Shares its simple name with network.RequestClient, which it extends, so that parent type is
 * written fully qualified.
 */
package http;

import com.ralrenia.cache.apphttp.BeanCallback;

import java.util.LinkedHashMap;

/** The request client's launch: a call without fields, tagged with its owner. */
public interface RequestClient extends network.RequestClient {
    final class DefaultImpls {
        public static void launch(network.RequestClient client, Object owner, String path, BeanCallback<?> callback) {
            // launch sends the call with a new, empty LinkedHashMap of fields.
            client.request(owner, path, new LinkedHashMap<String, Object>(), callback);
        }
    }
}
