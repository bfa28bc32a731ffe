package com.ralrenia.cache.bean;

/**
 * An ad: its picture and where a tap leads.
 */
public class AdDataItem {
    public String pic;
    private String url;

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
