/*
 * Holds a star's profile as public fields, each except is_subscrib also read through a getter.
 * Being Serializable, the whole profile can be written out with Java serialization, since its
 * fields are Strings and ints.
 */
package com.ralrenia.cache.bean;

import java.io.Serializable;

/**
 * A star's profile; detail is HTML.
 */
public class StarDetailData implements Serializable {
    public String uname;
    public String country;
    /**
     * A whole number with no unit set here; it defaults to 0 when never filled.
     */
    public int height;
    public String bwh;
    public String boobs;
    public String job;
    /**
     * Raw HTML markup rather than display text, so it must be rendered as HTML to read properly.
     */
    public String detail;
    /** 1 when the caller subscribes to the star (the page's 关注 label). */
    public int is_subscrib;

    public String getUname() {
        return uname;
    }

    public String getCountry() {
        return country;
    }

    public int getHeight() {
        return height;
    }

    public String getBwh() {
        return bwh;
    }

    public String getBoobs() {
        return boobs;
    }

    public String getJob() {
        return job;
    }

    public String getDetail() {
        return detail;
    }
}
