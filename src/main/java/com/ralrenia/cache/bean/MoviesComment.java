package com.ralrenia.cache.bean;

/**
 * A movie comment or a reply to one. is_up is 1 when the user likes it and 2 when not; sex is 1
 * male, 2 female, anything else unknown.
 */
public class MoviesComment {
    private int id;
    private String avatar;
    private String nick_name;
    private String create_time;
    private String content;
    private int up_num;
    private int replys_num;
    private int sex;
    private int is_up;

    public MoviesComment() {
    }

    /** The reply just sent, shown before the reload. */
    public MoviesComment(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    public int getUp_num() {
        return up_num;
    }

    public void setUp_num(int up_num) {
        this.up_num = up_num;
    }

    public int getReplys_num() {
        return replys_num;
    }

    public void setReplys_num(int replys_num) {
        this.replys_num = replys_num;
    }

    public int getSex() {
        return sex;
    }

    public int getIs_up() {
        return is_up;
    }

    public void setIs_up(int is_up) {
        this.is_up = is_up;
    }
}
