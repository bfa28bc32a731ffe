/*
 * Holds a folder's videos in a list that starts empty. Each video carries an id, a title and an
 * edit-mode check flag that starts false unless parsed.
 */
package com.ralrenia.cache.bean;

import java.util.ArrayList;
import java.util.List;

/** The videos of a collection folder. */
public class SheetDetail {
    private List<VideoSheet> list = new ArrayList<>();

    public List<VideoSheet> getList() {
        return list;
    }

    /** A video in a folder; check is its choice in edit mode. */
    public static class VideoSheet {
        private String id;
        private String title;
        private boolean check;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * Marks only this row; gathering the checked ids for a delete is left to the caller.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
