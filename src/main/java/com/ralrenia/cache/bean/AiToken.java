/*
 * Holds the single token string taken from the reply.
 */
package com.ralrenia.cache.bean;

/** The AI service's token for the user. */
public class AiToken {
    private String token;

    public String getToken() {
        return token;
    }
}
