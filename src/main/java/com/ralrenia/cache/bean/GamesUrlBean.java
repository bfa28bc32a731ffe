/*
 * Holds a single game page address from the reply.
 */
package com.ralrenia.cache.bean;

/** The link of a game page. */
public class GamesUrlBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
