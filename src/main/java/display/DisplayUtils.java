/*
 * Static helpers for the device id, the user id, dp conversion and the two site addresses. The
 * device id is created the first time it is needed and stored in KV, so it stays the same across
 * launches.
 */
package display;

import android.content.Context;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.utils.KV;

import java.util.UUID;

import state.AppState;

/**
 * Device and user identity as the requests send them.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** A random id made once per install and kept. */
    public static String getDeviceId() {
        String id = (String) KV.get("", "KEY_DEVICE_ID");
        // A new id is made only when none is stored: a UUID with its hyphens removed, which leaves
        // 32 hex characters, written back so later calls return the same id.
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            KV.put(id, "KEY_DEVICE_ID");
        }
        return id;
    }

    public static String getUserId() {
        return AppState.getUserId();
    }

    public static int dp2px(Context context, int dp) {
        // The result is rounded, not truncated: 10 dp at density 2.75 is 27.5, which gives 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The official site when the config names none: the app's server address. */
    public static String getDefaultUrl() {
        // A system property named api.base.url, when it is set, takes priority over the string
        // resource.
        return System.getProperty("api.base.url", PlayerApplication.instance.getString(R.string.api_base_url));
    }

    /** The official site's address from the app config, empty before the config came. */
    public static String getOfficialUrl() {
        com.ralrenia.cache.bean.PromoLink site = com.ralrenia.cache.PlayerApplication.instance.getPromoLink();
        // This returns an empty string, never null, when the promo link or its address is missing.
        return site == null || site.getWeb_site_address() == null ? "" : site.getWeb_site_address();
    }
}
