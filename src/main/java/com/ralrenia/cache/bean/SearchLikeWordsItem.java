/*
 * Holds one offered word's title.
 */
package com.ralrenia.cache.bean;

/** A word offered on the search page. */
public class SearchLikeWordsItem {
    private String title;

    public String getTitle() {
        return title;
    }
}
