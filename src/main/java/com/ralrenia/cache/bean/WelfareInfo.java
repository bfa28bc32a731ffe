/*
 * Summary values kept as strings with getters only. tags is one String rather than a list, so any
 * splitting is left to the caller.
 */
package com.ralrenia.cache.bean;

/** The rebates of the last seven days, what of them was received, and the rules image. */
public class WelfareInfo {
    private String total;
    private String received;
    private String tags;

    public String getTotal() {
        return total;
    }

    public String getReceived() {
        return received;
    }

    public String getTags() {
        return tags;
    }
}
