/*
 * Holds the user id and token in public fields that the constructor sets and that callers can
 * still change.
 */
package com.ralrenia.cache.bean;

/**
 * The session that every request carries: whose it is and its token.
 */
public class Auth {
    public String userId;
    public String token;

    public Auth(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }
}
