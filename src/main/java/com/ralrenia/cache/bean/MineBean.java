/*
 * Built in code with a title and a route that are fixed at construction; nothing here checks that
 * the route exists.
 */
package com.ralrenia.cache.bean;

/** A menu entry of the mine page: its title and the route it opens. */
public class MineBean {
    private final String title;
    private final String path;

    public MineBean(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
