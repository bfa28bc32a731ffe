/*
 * Binds each GiftInfo exchange record to the gift-info layout, with the title and count on the
 * first line and the time on the second.
 */
package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.GiftInfo;

/** The exchange records. */
public class GiftInfoAdapter extends BaseQuickAdapter<GiftInfo, BaseViewHolder> {
    public GiftInfoAdapter() {
        super(R.layout.item_gift_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftInfo item) {
        // A title "Gift" with num 2 reads "Gift ×2".
        helper.setText(R.id.tv_gift_title, item.getTitle() + " ×" + item.getNum());
        helper.setText(R.id.tv_gift_time, item.getTime());
    }
}
