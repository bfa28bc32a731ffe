/*
 * The list starts empty, so getList returns a non-null list unless setList or the parser puts null
 * in its place.
 */
package com.ralrenia.cache.bean;

import java.util.ArrayList;
import java.util.List;

/** A page of a list reply: {"list": [...]}. */
public class ListEntity<T> {
    private List<T> list = new ArrayList<>();

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
