package com.ralrenia.cache.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A group of tags in the tag picker, with how many of its tags are chosen. */
public class MoviesTag implements MultiItemEntity {
    private final String title;
    private int selectedCount;

    public MoviesTag(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
