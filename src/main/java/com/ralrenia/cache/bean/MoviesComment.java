/*
 * Holds one comment. The like flag, the like count and the reply count have setters, so a row can
 * be updated in place. The second constructor builds a local row from its text alone.
 */
package com.ralrenia.cache.bean;

/** A comment on a movie; is_up is 1 when the user likes it, 2 when not. */
public class MoviesComment {
    private String id;
    private String nick_name;
    private String content;
    private int up_num;
    private int is_up;

    public String getId() {
        return id;
    }

    public String getNick_name() {
        return nick_name;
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

    public int getIs_up() {
        return is_up;
    }

    /**
     * Nothing here ties is_up to up_num, so change both together to keep the shown count in step
     * with the flag.
     */
    public void setIs_up(int is_up) {
        this.is_up = is_up;
    }


    private String avatar;

    private String create_time;

    private int replys_num;

    private int sex;

    public MoviesComment() {
    }

    /** The reply just sent, shown before the reload. */
    public MoviesComment(String content) {
        // Only content is set; the other fields stay null or 0 until the real row arrives from a
        // reload.
        this.content = content;
    }


    public String getAvatar() {
        return avatar;
    }

    public String getCreate_time() {
        return create_time;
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
}
