/*
 * Shows a mixed list of RechargeGiftList and GiftConfig objects in the gift-info layout. Gifts
 * show their content and their code; tiers show their title, their price and the content of the
 * gift they bring, worded by content.
 */
package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.GiftConfig;
import com.ralrenia.cache.bean.RechargeGiftList;

import java.util.List;

/** The recharge gifts page: the user's gifts with their codes, and the tiers that bring one. */
public class GiftConfigAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public GiftConfigAdapter(List<Object> data) {
        super(R.layout.item_gift_info, data);
    }

    private static String content(RechargeGiftList gift) {
        // Type 1 reads as a coin count and any other type as VIP days; for example, 30 with type 2
        // reads "30天VIP".
        return gift.getType() == 1 ? gift.getCoin_or_vip() + "个金币" : gift.getCoin_or_vip() + "天VIP";
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        if (item instanceof RechargeGiftList) {
            RechargeGiftList gift = (RechargeGiftList) item;
            helper.setText(R.id.tv_gift_title, content(gift));
            helper.setText(R.id.tv_gift_time, gift.getCode());
        } else {
            // Any item that is not a RechargeGiftList is cast to GiftConfig, so the list must hold
            // only these two types.
            GiftConfig tier = (GiftConfig) item;
            helper.setText(R.id.tv_gift_title, tier.getTitle() + " ￥" + tier.getPrice());
            helper.setText(R.id.tv_gift_time, "送" + content(tier.getGift()));
        }
    }
}
