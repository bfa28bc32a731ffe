/*
 * Holds the user's identity and session values. Only account, phone, nick name and today's view
 * count can change after the object exists; the rest are read-only.
 */
package com.ralrenia.cache.bean;

/**
 * The signed-in user, or the device guest that the server hands out before any login.
 */
public class UserInfo {
    private String userId;
    private String token;
    private String account;
    private String nick_name;
    private String avatar;
    private String phone;
    /**
     * Stored as a number; isGuest turns it into a boolean.
     */
    private int is_guest;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getAccount() {
        return account;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isGuest() {
        // Only 1 means guest; 0, 2 or any other number reads as not a guest.
        return is_guest == 1;
    }

    public String getPhone() {
        return phone;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    /**
     * Today's view count kept as text rather than a number, with a setter so it can be updated in
     * place.
     */
    private String re_today_view_times;

    public String getRe_today_view_times() {
        return re_today_view_times;
    }

    public void setRe_today_view_times(String re_today_view_times) {
        this.re_today_view_times = re_today_view_times;
    }
}
