/*
 * Holds a producer page's text and picture addresses plus its ad list; the list is null when the
 * reply sends no ads, so check it before showing a banner.
 */
package com.ralrenia.cache.bean;

/** A producer's page: its name, pictures and description. */
public class ProducerInfo {
    private String title;
    private String icon;
    private String image;
    private String description;
    private java.util.List<Advertisment> ads;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public java.util.List<Advertisment> getAds() {
        return ads;
    }
}
