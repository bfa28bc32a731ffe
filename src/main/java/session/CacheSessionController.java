/*
 * Writes strings into the default SPUtils preferences through one shared instance, with chained
 * calls.
 */
package session;

import com.blankj.utilcode.util.SPUtils;

/** Saves strings in the app's preferences (SPUtils), written at once when commit. */
public final class CacheSessionController {
    private static final CacheSessionController INSTANCE = new CacheSessionController();

    private CacheSessionController() {
    }

    /**
     * Returns the single instance so more puts can be chained.
     */
    public static CacheSessionController putValue(String key, String value, boolean commit) {
        return INSTANCE.putString(key, value, commit);
    }

    public CacheSessionController putString(String key, String value, boolean commit) {
        // With commit true SPUtils writes synchronously; with false it writes in the background.
        SPUtils.getInstance().put(key, value, commit);
        return this;
    }
}
