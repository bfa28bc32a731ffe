/*
 * Holds one exchange record. num, integral and gold are ints, so any that the reply omits parse to
 * 0. time stays the string sent.
 */
package com.ralrenia.cache.bean;

/** An exchange record: what was exchanged, how many, and what it cost. */
public class GiftInfo {
    private String title;
    private int num;
    private int integral;
    private int gold;
    private String time;

    public String getTitle() {
        return title;
    }

    public int getNum() {
        return num;
    }

    public int getIntegral() {
        return integral;
    }

    public int getGold() {
        return gold;
    }

    public String getTime() {
        return time;
    }
}
