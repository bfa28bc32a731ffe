/*
 * Reads the two halves of the video host rewrite from the KV store.
 */
package config;

import com.ralrenia.cache.utils.KV;

/** The video host rewrite the server config sets: a record's video URL has replaceFrom swapped for replaceTo. */
public final class VideoHost {
    private VideoHost() {
    }

    public static String getReplaceFrom() {
        // The stored value is cast to String, so the store must hold a String under this key.
        return (String) KV.get("", "KEY_REPLACE_FROM");
    }

    public static String getReplaceTo() {
        return (String) KV.get("", "KEY_REPLACE_TO");
    }
}
