/*
 * Holds one gift and reads coin_or_vip by type: type 1 with 50 means 50 gold coins, and type 2
 * with 50 means 50 VIP days.
 */
package com.ralrenia.cache.bean;

/** A recharge gift and its code: type 1 holds gold coins, any other type VIP days. */
public class RechargeGiftList {
    private String code;
    private int type;
    private int coin_or_vip;
    private boolean opened;

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public int getCoin_or_vip() {
        return coin_or_vip;
    }

    public boolean isOpened() {
        return opened;
    }
}
