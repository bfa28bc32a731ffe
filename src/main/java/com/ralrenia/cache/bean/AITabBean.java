/*
 * Plain holder of a tab's id and label; the id is a string, so compare it as the string "3".
 */
package com.ralrenia.cache.bean;

/** A state tab of the creation records: id "3" is the finished orders. */
public class AITabBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
