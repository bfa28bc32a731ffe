/*
 * Shows each RechargeListData payment method by name in the pay-type layout.
 */
package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.RechargeListData;

/** The payment methods of the pay dialog, the checked one marked. */
public class PayTypeAdapter extends BaseQuickAdapter<RechargeListData, BaseViewHolder> {
    public PayTypeAdapter() {
        super(R.layout.item_pay_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeListData item) {
        helper.setText(R.id.tv_pay_name, item.getName());
        // The checked flag becomes the text view's selected state, which the layout's state
        // drawables can use to mark the chosen method; the mark changes only when rows are
        // rebound.
        helper.getView(R.id.tv_pay_name).setSelected(item.isChecked());
    }
}
