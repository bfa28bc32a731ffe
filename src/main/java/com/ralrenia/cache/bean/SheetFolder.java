package com.ralrenia.cache.bean;

/** A collection folder of the user; isCheck marks it chosen in edit mode. */
public class SheetFolder {
    private String id;
    private String title;
    private int count;
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
