/*
 * All three values are plain text with getters only, and nothing here parses the date or the sum.
 */
package com.ralrenia.cache.bean;

/** A day's rebate sum and whether it was paid out. */
public class WelfareDay {
    private String date;
    private String sum;
    private String status_info;

    public String getDate() {
        return date;
    }

    public String getSum() {
        return sum;
    }

    public String getStatus_info() {
        return status_info;
    }
}
