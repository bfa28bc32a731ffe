/*
 * One class serves both server tags and rows made on the client. The non-transient fields come
 * from outside. itemType, selected and selectTag are transient, so Java serialization and Gson
 * skip them and they hold only this screen's state. A title row is built with setItemType(1) and
 * setName, which leaves its id null.
 */
package com.ralrenia.cache.bean.imagine;

import java.util.List;

/**
 * An imagine tag, or a group title row (itemType 1) made on the client. One tag per pid may be
 * picked; type "2" tags pick one of their childTags. isAIVip is whether this user may use it.
 */
public class Tags {
    private String id;
    private String pid;
    private String name;
    private String image;
    private String type;
    private String userType;
    private boolean aiVip;
    private List<Tags> childTags;
    /**
     * Stays 0 for every real tag; only the title rows reload builds are set to 1.
     */
    private transient int itemType;
    /**
     * Set when the tag is picked, and it stays on this object, so every list holding the same
     * object sees the change.
     */
    private transient boolean selected;
    /**
     * For a type "2" tag, the child chosen for it; submit sends this child's id instead of the
     * tag's own, and reload copies it onto the fresh object of the same id.
     */
    private transient Tags selectTag;

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isAIVip() {
        return aiVip;
    }

    public List<Tags> getChildTags() {
        return childTags;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Tags getSelectTag() {
        return selectTag;
    }

    public void setSelectTag(Tags selectTag) {
        this.selectTag = selectTag;
    }
}
