/*
 * Holds one ad; image and pic are separate fields and pic is public, so each keeps whatever the
 * JSON sends.
 */
package com.ralrenia.cache.bean;

/** An ad: its picture and the link it opens. */
public class AdDataItem {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String pic;

    public String getPic() {
        return pic;
    }
}
