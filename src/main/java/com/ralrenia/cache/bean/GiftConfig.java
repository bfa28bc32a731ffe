package com.ralrenia.cache.bean;

/** A recharge tier and the gift it brings. */
public class GiftConfig {
    private String title;
    private String price;
    private RechargeGiftList gift;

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
