/*
 * Wraps one SharedPreferences file named "kv". init must run before any get or put, since both use
 * the static prefs.
 */
package com.ralrenia.cache.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store. Values go first and keys second; a read returns the stored value in
 * the type of its default.
 */
public final class KV {
    private static SharedPreferences prefs;

    private KV() {
    }

    public static void init(Context context) {
        prefs = context.getSharedPreferences("kv", Context.MODE_PRIVATE);
    }

    public static Object get(Object def, String key) {
        // A missing key returns def itself, so a null default yields null.
        if (!prefs.contains(key)) return def;
        if (def instanceof Boolean) return prefs.getBoolean(key, (Boolean) def);
        if (def instanceof Integer) return prefs.getInt(key, (Integer) def);
        if (def instanceof Long) return prefs.getLong(key, (Long) def);
        // Any default that is not a Boolean, Integer or Long is read as a string, so a Float
        // default comes back as a String.
        return prefs.getString(key, def == null ? null : def.toString());
    }

    public static void put(Object value, String key) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value == null) editor.remove(key);
        else editor.putString(key, value.toString());
        // apply writes in the background without waiting for the result.
        editor.apply();
    }
}
