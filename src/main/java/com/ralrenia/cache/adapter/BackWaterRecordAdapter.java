/*
 * Turns each BackWaterRecord into a two-line row of the shared gift-info layout: the game and the
 * amount on top, the bet and the rate below.
 */
package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.BackWaterRecord;

/** A day's rebate by game. */
public class BackWaterRecordAdapter extends BaseQuickAdapter<BackWaterRecord, BaseViewHolder> {
    public BackWaterRecordAdapter() {
        super(R.layout.item_gift_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, BackWaterRecord item) {
        helper.setText(R.id.tv_gift_title, item.getGame() + "  " + item.getAmount() + "元");
        // Puts the bet and the rate side by side, so a bet of 1000 at rate 1.5 reads "投注1000元 ×
        // 1.5%".
        helper.setText(R.id.tv_gift_time, "投注" + item.getBet() + "元 × " + item.getRate() + "%");
    }
}
