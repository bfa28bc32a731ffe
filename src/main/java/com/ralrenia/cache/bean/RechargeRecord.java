/*
 * Holds one order's number, goods id and pay type as strings, plus paid, which is false when the
 * reply omits it.
 */
package com.ralrenia.cache.bean;

/** A recharge order of the user. */
public class RechargeRecord {
    private String order_no;
    private String goods_id;
    private String pay_type;
    private boolean paid;

    public String getOrder_no() {
        return order_no;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getPay_type() {
        return pay_type;
    }

    public boolean isPaid() {
        return paid;
    }
}
