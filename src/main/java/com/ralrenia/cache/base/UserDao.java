/*
 * Keeps every signed-in user as one JSON array in the KV store; getAll parses the array and insert
 * rewrites it with the given user at the end.
 */
package com.ralrenia.cache.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.utils.KV;

import java.util.ArrayList;
import java.util.List;

/**
 * The users who signed in on this device, one row per user id, the latest last.
 */
public final class UserDao {
    private static final String KEY_USERS = "KEY_LOCAL_USERS";
    private final Gson gson = new Gson();

    public List<UserInfo> getAll() {
        // "[]" is passed along with the key, and a null parse result is still replaced by a new
        // list, so callers always get a list they can change.
        List<UserInfo> users = gson.fromJson((String) KV.get("[]", KEY_USERS), new TypeToken<List<UserInfo>>() {
        }.getType());
        return users == null ? new ArrayList<>() : users;
    }

    public void insert(UserInfo user) {
        List<UserInfo> users = getAll();
        // Rows with a matching non-null id are removed before the append, so signing in again
        // moves a user to the end instead of adding a duplicate; rows with a null id are never
        // removed.
        users.removeIf(row -> row.getUserId() != null && row.getUserId().equals(user.getUserId()));
        users.add(user);
        KV.put(gson.toJson(users), KEY_USERS);
    }
}
