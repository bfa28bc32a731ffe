/*
 * Holds a tier's id, title, price as a string and the nested gift; gift is null when the reply
 * sends none for the tier.
 */
package com.ralrenia.cache.bean;

/** A recharge tier and the gift it brings. */
public class GiftConfig {
    private String id;
    private String title;
    private String price;
    private RechargeGiftList gift;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public RechargeGiftList getGift() {
        return gift;
    }
}
