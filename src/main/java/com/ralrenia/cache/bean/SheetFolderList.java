/*
 * Wraps the folder list that the reply sends.
 */
package com.ralrenia.cache.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's folders: {list: [...]}.
 */
public class SheetFolderList {
    private List<SheetFolder> list = new ArrayList<>();

    public List<SheetFolder> getList() {
        // Never returns null: when the reply sends a null list a fresh empty list is returned, and
        // changes made to that list are not kept.
        return list == null ? new ArrayList<>() : list;
    }
}
