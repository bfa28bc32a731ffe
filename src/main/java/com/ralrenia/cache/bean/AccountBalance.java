/*
 * Keeps the balance as the string sent, meant for display rather than arithmetic.
 */
package com.ralrenia.cache.bean;

/** The withdrawable balance of the account, in yuan with two decimals. */
public class AccountBalance {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
