/*
 * One Gson shared across the app, plus a reader for the stored ad config.
 */
package helper;

import com.google.gson.Gson;
import com.ralrenia.cache.bean.AdData;
import com.ralrenia.cache.utils.KV;

/** The shared Gson and the ad config stored as JSON under "KEY_AD_DATA" (null when none is stored). */
public final class GsonHolder {
    public static final Gson gson = new Gson();

    private GsonHolder() {
    }

    public static AdData getAdData() {
        String json = (String) KV.get("", "KEY_AD_DATA");
        // The JSON is parsed again on every call, and invalid JSON makes fromJson throw
        // JsonSyntaxException.
        return json.isEmpty() ? null : gson.fromJson(json, AdData.class);
    }
}
