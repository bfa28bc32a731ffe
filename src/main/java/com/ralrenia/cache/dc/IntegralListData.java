/*
 * Read-only shop goods. Both prices stay text, and which of them applies depends on change_type,
 * so a caller checks that before showing integral or gold.
 */
package com.ralrenia.cache.dc;

/** Goods of the integral shop: change_type 1 costs integral, 2 gold, 3 both. */
public class IntegralListData {
    private String id;
    private String title;
    private int change_type;
    private String integral;
    private String gold;
    /**
     * Stock count as an int, 0 when never filled.
     */
    private int inventory_num;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getChange_type() {
        return change_type;
    }

    public String getIntegral() {
        return integral;
    }

    public String getGold() {
        return gold;
    }

    public int getInventory_num() {
        return inventory_num;
    }
}
