/*
 * Holds a folder's id, title and video count, plus a check flag for edit mode; setVideo_num lets
 * the count change in place, so 4 becomes 3 after one video is removed.
 */
package com.ralrenia.cache.bean;

/**
 * One of the user's folders of collected videos.
 */
public class SheetFolder {
    private String id;
    private String title;
    private int video_num;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getVideo_num() {
        return video_num;
    }

    public void setVideo_num(int video_num) {
        this.video_num = video_num;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
