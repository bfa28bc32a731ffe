/*
 * Keeps the last sign-in account, password and phone as strings in the KV store under three fixed
 * keys, through static methods on a class that cannot be instantiated.
 */
package com.ralrenia.cache.base;

import com.ralrenia.cache.utils.KV;

/**
 * The account, password and phone last used to sign in, kept as typed so that the account proof
 * screens can show them.
 */
public final class AccountStore {
    /**
     * The keys are fixed strings, and renaming one leaves behind whatever earlier runs stored
     * under the old key.
     */
    private static final String KEY_ACCOUNT = "KEY_LOGIN_ACCOUNT";
    private static final String KEY_PASSWORD = "KEY_LOGIN_PASSWORD";
    private static final String KEY_PHONE = "KEY_LOGIN_PHONE";

    private AccountStore() {
    }

    public static String getAccount() {
        // Passes "" and the key to KV.get and casts the result to String, so a non-String value
        // under this key would throw ClassCastException.
        return (String) KV.get("", KEY_ACCOUNT);
    }

    public static String getPassword() {
        return (String) KV.get("", KEY_PASSWORD);
    }

    public static String getPhone() {
        return (String) KV.get("", KEY_PHONE);
    }

    public static void save(String account, String password) {
        // save writes only the account and the password; the phone is written on its own through
        // setPhone.
        KV.put(account, KEY_ACCOUNT);
        KV.put(password, KEY_PASSWORD);
    }

    public static void setAccount(String account) {
        KV.put(account, KEY_ACCOUNT);
    }

    public static void setPhone(String phone) {
        KV.put(phone, KEY_PHONE);
    }
}
