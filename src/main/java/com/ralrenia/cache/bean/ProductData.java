/*
 * Holds one producer row. subscribs and is_subscrib have setters, so a subscribe toggle can update
 * the row in place without reloading. plays and videos stay strings, shown as sent.
 */
package com.ralrenia.cache.bean;

/** A producer (studio) as the lists send it; is_subscrib is 1 when the caller subscribes. */
public class ProductData {
    private String id;
    private String title;
    private String icon;
    private String image;
    /**
     * An int that parses to 0 when the reply omits it, while plays and videos are strings and must
     * be parsed before any sums.
     */
    private int subscribs;
    private String plays;
    private String videos;
    private String nation;
    private int is_subscrib;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public int getSubscribs() {
        return subscribs;
    }

    public void setSubscribs(int subscribs) {
        this.subscribs = subscribs;
    }

    public String getPlays() {
        return plays;
    }

    public String getVideos() {
        return videos;
    }

    public String getNation() {
        return nation;
    }

    public int getIs_subscrib() {
        return is_subscrib;
    }

    public void setIs_subscrib(int is_subscrib) {
        this.is_subscrib = is_subscrib;
    }
}
