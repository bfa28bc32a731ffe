/*
 * Holds one suggested word as a plain string.
 */
package com.ralrenia.cache.bean;

/** A suggested search word. */
public class KeyWords {
    private String keywords;

    public String getKeywords() {
        return keywords;
    }
}
