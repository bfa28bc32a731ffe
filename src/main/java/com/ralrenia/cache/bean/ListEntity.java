package com.ralrenia.cache.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of rows: {list: [...]}.
 */
public class ListEntity<T> {
    private List<T> list = new ArrayList<>();

    public List<T> getList() {
        return list == null ? new ArrayList<>() : list;
    }
}
