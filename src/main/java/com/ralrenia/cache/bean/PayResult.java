/*
 * Holds the order number and the payment page address from the order reply.
 */
package com.ralrenia.cache.bean;

/** A placed order: its number and the page where it is paid. */
public class PayResult {
    private String order_no;
    private String url;

    public String getOrder_no() {
        return order_no;
    }

    public String getUrl() {
        return url;
    }
}
