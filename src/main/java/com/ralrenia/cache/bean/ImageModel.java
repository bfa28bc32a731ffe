/*
 * Wraps the address in a GlideUrl so Glide can load it and key its cache by it; toString returns
 * the plain address.
 */
package com.ralrenia.cache.bean;

/** A picture to load, by its address: a GlideUrl, which Glide fetches over HTTP. */
public class ImageModel extends com.bumptech.glide.load.model.GlideUrl {
    public final String url;

    public ImageModel(String url) {
        super(url);
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
