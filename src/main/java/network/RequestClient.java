/*
 * Contract for one request to the app's server, keyed by a tag that groups it.
 */
package network;

import java.util.Map;

import com.ralrenia.cache.apphttp.BeanCallback;

/** A client of the app's server: posts the fields to the path and hands the reply's data to the callback. */
public interface RequestClient {
    void request(Object tag, String path, Map<String, ?> params, BeanCallback<?> callback);
}
