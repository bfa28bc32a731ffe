/*
 * Holds one movie as the lists parse it. The int flags is_like and is_buy and the count up_num
 * have setters, so a screen can update one row in place without reloading the list. Int fields
 * parse to 0 when the reply omits them.
 */
package com.ralrenia.cache.bean;

/** A movie of the catalogue as the lists send it. */
public class Movies {
    private String id;
    private String title;
    private String cover;
    private String play_url;
    private int is_like;
    private int up_num;
    private int is_buy;
    /** A short video's number of comments. */
    private String comment_num;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getPlay_url() {
        return play_url;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getUp_num() {
        return up_num;
    }

    public void setUp_num(int up_num) {
        this.up_num = up_num;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }
}
