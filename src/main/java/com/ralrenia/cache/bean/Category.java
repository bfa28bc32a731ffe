/*
 * Being Serializable, a category can be put into an Intent or a Bundle, and its setters let one be
 * built by hand as well as parsed.
 */
package com.ralrenia.cache.bean;

import java.io.Serializable;

/** A category of the catalogue. */
public class Category implements Serializable {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
