/*
 * A catalogue tag row for a multi-item list adapter, in which selected is the only value that can
 * change after loading.
 */
package com.ralrenia.cache.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A tag of the catalogue; in the tag picker an item under its MoviesTag group. */
public class VideoTag implements MultiItemEntity {
    private String id;
    private String title;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getItemType() {
        // Always 1, so every VideoTag is laid out with the view the adapter registers for type 1.
        return 1;
    }
}
