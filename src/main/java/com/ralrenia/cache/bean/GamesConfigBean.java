/*
 * Holds the customer service link from the games' settings.
 */
package com.ralrenia.cache.bean;

/** The games' settings: the customer service link. */
public class GamesConfigBean {
    private String keFuUrl;

    public String getKeFuUrl() {
        return keFuUrl;
    }
}
