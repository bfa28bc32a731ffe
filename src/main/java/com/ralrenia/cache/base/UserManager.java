/*
 * Caches the current user in memory and mirrors it as JSON in the KV store; getUser reads the
 * store only while the cached user is null.
 */
package com.ralrenia.cache.base;

import com.google.gson.Gson;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.utils.KV;

/**
 * The current user, kept in the key-value store so that it outlives the process.
 */
public final class UserManager {
    private static final String KEY_USER = "KEY_USER_INFO";
    private final Gson gson = new Gson();
    private UserInfo userInfo;

    public UserInfo getUser() {
        if (userInfo == null) {
            String json = (String) KV.get("", KEY_USER);
            // An empty stored string leaves userInfo null, so getUser returns null and reads the
            // store again on the next call.
            if (!json.isEmpty()) userInfo = gson.fromJson(json, UserInfo.class);
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo user) {
        userInfo = user;
        // Passing null clears both the cached user and the stored value.
        KV.put(user == null ? null : gson.toJson(user), KEY_USER);
    }
}
