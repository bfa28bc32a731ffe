/*
 * Holds a download link's title and address, which cannot change after parsing.
 */
package com.ralrenia.cache.bean;

/** A movie's download link. */
public class MoviesBt {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
