/*
 * Holds the day count and the integral after signing in, both ints that parse to 0 when missing.
 */
package com.ralrenia.cache.bean;

/** The days signed in and the integral held after signing in. */
public class MySignInEntity {
    private int days;
    private int integral;

    public int getDays() {
        return days;
    }

    public int getIntegral() {
        return integral;
    }
}
