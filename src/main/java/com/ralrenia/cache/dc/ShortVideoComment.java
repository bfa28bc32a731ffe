/*
 * Holds a page of comments and their total as text. The getter never hands back a null list.
 */
package com.ralrenia.cache.dc;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a short video's comments and their total, a number as text.
 */
public class ShortVideoComment {
    private String count;
    private List<Comment> comment = new ArrayList<>();

    public String getCount() {
        return count;
    }

    public List<Comment> getComment() {
        // If the field was nulled, for example by a parser, a fresh empty list is returned; adding
        // to that list changes nothing stored here.
        return comment == null ? new ArrayList<>() : comment;
    }
}
