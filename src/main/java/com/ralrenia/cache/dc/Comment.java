/*
 * An immutable comment record: every value comes in through the constructor and is only read
 * afterwards.
 */
package com.ralrenia.cache.dc;

/**
 * A short-video comment.
 */
public class Comment {
    private String id;
    private String uid;
    private String nick_name;
    private String content;
    private String avatar;
    private int likes;
    /**
     * Kept as the text given and never parsed into a date.
     */
    private String create_time;

    /**
     * Argument order matters because most are Strings: id, uid, nick, content, avatar, then likes,
     * then time. Swapping two Strings still compiles but fills the wrong fields.
     */
    public Comment(String id, String uid, String nick, String content, String avatar, int likes, String time) {
        this.id = id;
        this.uid = uid;
        this.nick_name = nick;
        this.content = content;
        this.avatar = avatar;
        this.likes = likes;
        this.create_time = time;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getLikes() {
        return likes;
    }

    public String getCreate_time() {
        return create_time;
    }
}
