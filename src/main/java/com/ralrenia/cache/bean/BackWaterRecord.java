/*
 * Holds one rebate row; every value, rate included, stays a string, so parse them before doing any
 * arithmetic.
 */
package com.ralrenia.cache.bean;

/** One game's rebate of a day: rate percent of the bets. */
public class BackWaterRecord {
    private String game;
    private String bet;
    private String rate;
    private String amount;

    public String getGame() {
        return game;
    }

    public String getBet() {
        return bet;
    }

    public String getRate() {
        return rate;
    }

    public String getAmount() {
        return amount;
    }
}
