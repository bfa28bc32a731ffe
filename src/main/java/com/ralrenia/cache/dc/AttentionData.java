/*
 * A followed-author row whose only mutable value is attention. The setter lets that flag change in
 * place after the list has loaded.
 */
package com.ralrenia.cache.dc;

/** An author the user follows: attention is true while followed. */
public class AttentionData {
    private String p_id;
    private String nick_name;
    private String avatar;
    private boolean attention;

    public String getP_id() {
        return p_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean getAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }
}
