/*
 * Holds a star's id, name and follow flag; the flag has a setter so the screen can change it in
 * place without reloading the movie.
 */
package com.ralrenia.cache.bean;

/** A star acting in a movie; is_subscrib is 1 when the user follows the star. */
public class Actor {
    private int id;
    private String name;
    private int is_subscrib;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIs_subscrib() {
        return is_subscrib;
    }

    public void setIs_subscrib(int is_subscrib) {
        this.is_subscrib = is_subscrib;
    }
}
