package com.ralrenia.cache.bean;

/** A picture to load, by its address. */
public class ImageModel {
    public final String url;

    public ImageModel(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
