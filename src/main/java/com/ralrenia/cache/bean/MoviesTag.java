/*
 * Groups tags under a heading for a multi-type adapter. getItemType returns 0 for every group. The
 * caller fills the final sub-item list, and the screen keeps the expanded flag and the selected
 * count up to date. Nothing here recounts selectedCount from the sub-items.
 */
package com.ralrenia.cache.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of tags in the tag picker, with how many of its tags are chosen; its tags show below it
 * while it is expanded.
 */
public class MoviesTag implements MultiItemEntity {
    private final String title;
    private int selectedCount;
    /**
     * Groups start expanded, so their tags are visible the first time the list is shown.
     */
    private boolean expanded = true;
    private final List<VideoTag> subItems = new ArrayList<>();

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

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<VideoTag> getSubItems() {
        return subItems;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
