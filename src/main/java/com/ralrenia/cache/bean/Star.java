/*
 * Holds a star's id, name, avatar address and subscribe flag. The getter is_subscrib returns the
 * raw int, so compare it with 1. The setter changes the flag in place.
 */
package com.ralrenia.cache.bean;

/** A star (actor) of the catalogue; is_subscrib is 1 when the caller subscribes to it. */
public class Star {
    private String id;
    private String name;
    private String avatar;
    private int is_subscrib;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int is_subscrib() {
        return is_subscrib;
    }

    public void setIs_subscrib(int is_subscrib) {
        this.is_subscrib = is_subscrib;
    }
}
