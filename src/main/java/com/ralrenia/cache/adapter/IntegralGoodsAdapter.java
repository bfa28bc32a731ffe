/*
 * Binds points-shop goods to the gift-info layout, with the title above and the price plus the
 * stock left below.
 */
package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.dc.IntegralListData;

/** The points page's goods: the title, then the price by change_type and the stock left. */
public class IntegralGoodsAdapter extends BaseQuickAdapter<IntegralListData, BaseViewHolder> {
    public IntegralGoodsAdapter() {
        super(R.layout.item_gift_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralListData item) {
        int type = item.getChange_type();
        // A change_type of 2 costs gold only, 3 costs points and gold, and any other value costs
        // points only; for example, type 3 with 100 points and 5 gold reads "100积分+5金币".
        String price = type == 2 ? item.getGold() + "金币" : type == 3 ? item.getIntegral() + "积分+" + item.getGold() + "金币" : item.getIntegral() + "积分";
        helper.setText(R.id.tv_gift_title, item.getTitle());
        helper.setText(R.id.tv_gift_time, price + "  库存" + item.getInventory_num());
    }
}
