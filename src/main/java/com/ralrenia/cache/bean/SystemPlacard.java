/*
 * No code here sets the fields, so the getters return whatever was filled in, or null if nothing
 * was.
 */
package com.ralrenia.cache.bean;

/**
 * The announcement: a title and HTML content.
 */
public class SystemPlacard {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
