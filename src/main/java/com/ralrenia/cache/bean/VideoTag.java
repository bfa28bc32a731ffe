package com.ralrenia.cache.bean;

/** A tag of the catalogue. */
public class VideoTag {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
