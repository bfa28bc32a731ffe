/*
 * Holds a day's rebate rows together with their total and payout state as strings; list is null
 * when the reply lacks it.
 */
package com.ralrenia.cache.bean;

import java.util.List;

/** A day's game rebates: each game's share, their sum and whether it was paid out. */
public class GameBackWaterRecord {
    private List<BackWaterRecord> list;
    private String sum;
    private String status_info;

    public List<BackWaterRecord> getList() {
        return list;
    }

    public String getSum() {
        return sum;
    }

    public String getStatus_info() {
        return status_info;
    }
}
