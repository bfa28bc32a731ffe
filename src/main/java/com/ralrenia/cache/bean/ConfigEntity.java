/*
 * Holds the payqq value taken from the configuration reply.
 */
package com.ralrenia.cache.bean;

/** The app configuration: the customer-service QQ number. */
public class ConfigEntity {
    private String payqq;

    public String getPayqq() {
        return payqq;
    }
}
