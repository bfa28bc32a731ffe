package com.ralrenia.cache.utils;

/**
 * The key-value store under its Kotlin name (value first, key second): the same store as KV.
 */
public final class PrefsUtils {
    public static final Companion Companion = new Companion();

    private PrefsUtils() {
    }

    public static final class Companion {
        public void put(Object value, String key) {
            KV.put(value, key);
        }

        public Object get(Object def, String key) {
            return KV.get(def, key);
        }
    }
}
