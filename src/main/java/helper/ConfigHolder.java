/*
 * A process-wide static slot: setConfig replaces the value, and setConfig(null) empties it again.
 */
package helper;

import com.ralrenia.cache.bean.ConfigEntity;

/** The app's configuration as the server last sent it; null until then. */
public final class ConfigHolder {
    private static ConfigEntity config;

    public static ConfigEntity getConfig() {
        return config;
    }

    public static void setConfig(ConfigEntity value) {
        config = value;
    }
}
