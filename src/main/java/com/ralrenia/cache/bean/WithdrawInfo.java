/*
 * Read-only withdrawal settings. The amounts are strings, so comparing them with an entered sum
 * needs parsing first.
 */
package com.ralrenia.cache.bean;

import java.util.List;

/** The withdrawal rules: the least amount, the fee, the tips, the ways that are open. */
public class WithdrawInfo {
    private String min_money;
    private String fee;
    private String tips;
    private List<String> types;

    public String getMin_money() {
        return min_money;
    }

    public String getFee() {
        return fee;
    }

    public String getTips() {
        return tips;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object; it
     * is null if never filled.
     */
    public List<String> getTypes() {
        return types;
    }
}
