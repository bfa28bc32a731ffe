/*
 * The two values are read-only, and isOpenTurntable gives false when the flag was never filled, a
 * boolean's default.
 */
package com.ralrenia.cache.bean;

/** Whether the lucky-wheel button shows on the home page, and its page. */
public class Turntable {
    private boolean open_turntable;
    private String turntable_h5_url;

    public boolean isOpenTurntable() {
        return open_turntable;
    }

    public String getTurntable_h5_url() {
        return turntable_h5_url;
    }
}
