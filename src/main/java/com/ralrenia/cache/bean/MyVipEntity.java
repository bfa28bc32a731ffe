/*
 * Holds the VIP tip text taken from the reply.
 */
package com.ralrenia.cache.bean;

/** The user's VIP state; info is the text the VIP tips show. */
public class MyVipEntity {
    private String info;

    public String getInfo() {
        return info;
    }
}
