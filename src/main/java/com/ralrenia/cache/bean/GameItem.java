/*
 * Holds a game's id and name, both as strings.
 */
package com.ralrenia.cache.bean;

/** A game of the lobby. */
public class GameItem {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
