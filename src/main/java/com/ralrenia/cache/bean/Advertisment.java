/*
 * Holds one banner ad's picture address and target link, which cannot change after parsing.
 */
package com.ralrenia.cache.bean;

/** One ad of a banner: its picture and where it leads. */
public class Advertisment {
    private String pic;
    private String url;

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
