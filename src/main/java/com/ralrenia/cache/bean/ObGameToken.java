/*
 * Holds the game address, which carries the player's token.
 */
package com.ralrenia.cache.bean;

/** The game's link carrying the player's token. */
public class ObGameToken {
    private String url;

    public String getUrl() {
        return url;
    }
}
