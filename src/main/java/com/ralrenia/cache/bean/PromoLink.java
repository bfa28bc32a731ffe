/*
 * Holds the site and share addresses and the account-closing flag; isAccountCloseHidden is true
 * only for 1, so 0, 2 or a missing value keep account closing visible.
 */
package com.ralrenia.cache.bean;

/**
 * The app's site and share link, and whether account closing is hidden, from the app config.
 */
public class PromoLink {
    private String web_site_address;
    private String link;
    private int account_close_hidden;

    public String getWeb_site_address() {
        return web_site_address;
    }

    public String getLink() {
        return link;
    }

    public boolean isAccountCloseHidden() {
        return account_close_hidden == 1;
    }
}
