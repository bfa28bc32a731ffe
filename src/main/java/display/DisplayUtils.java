package display;

import android.content.Context;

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
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            KV.put(id, "KEY_DEVICE_ID");
        }
        return id;
    }

    public static String getUserId() {
        return AppState.getUserId();
    }

    // dialogs
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
