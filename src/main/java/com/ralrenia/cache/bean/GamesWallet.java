/*
 * Keeps the available money as the string sent, not as a number.
 */
package com.ralrenia.cache.bean;

/** The game wallet's money that can be used, in yuan. */
public class GamesWallet {
    private String availableMoney;

    public String getAvailableMoney() {
        return availableMoney;
    }
}
