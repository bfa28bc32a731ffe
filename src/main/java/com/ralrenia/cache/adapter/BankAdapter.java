/*
 * Shows each bank name String as one row of the bank layout; the list starts empty and is filled
 * later through the base adapter.
 */
package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;

/** The bank names on the choose-bank page. */
public class BankAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BankAdapter() {
        super(R.layout.item_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_bank_name, item);
    }
}
