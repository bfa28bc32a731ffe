/*
 * Binds each Nation of the given list to an area-picker row, showing its name and its dialing code
 * with a plus sign in front.
 */
package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.Nation;

import java.util.List;

/**
 * The area-code picker's rows: a nation's name and its code.
 */
public class AreaSelectAdapter extends BaseQuickAdapter<Nation, BaseViewHolder> {
    public AreaSelectAdapter(List<Nation> data) {
        super(R.layout.item_area_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Nation item) {
        helper.setText(R.id.tv_area_name, item.getName());
        // The code gets a "+" prefix, so a Nation whose code is 86 reads "+86".
        helper.setText(R.id.tv_area_code, "+" + item.getCode());
    }
}
