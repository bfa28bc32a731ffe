/*
 * Read-only goods id and price, with the price kept as text and not parsed here.
 */
package com.ralrenia.cache.bean.vip;

/** The price of goods to pay for. */
public class PayAmountEntity {
    private String goods_id;
    private String price;

    public String getGoods_id() {
        return goods_id;
    }

    public String getPrice() {
        return price;
    }
}
