/*
 * Holds a history entry's id and title plus a selected flag; the flag starts false unless the
 * parsed data sets it, and the edit screen flips it.
 */
package com.ralrenia.cache.bean;

/** A movie in the browse history (mid is the movie's id); selected in edit mode. */
public class CacheMovie {
    private String mid;
    private String title;
    private boolean selected;

    public String getMid() {
        return mid;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
