package com.ralrenia.cache.bean;

import java.util.List;

/** A page of a list reply. */
public class ListEntity<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
