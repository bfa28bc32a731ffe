/*
 * Binds each MineBean of the given list to a mine-menu row showing only its title; the list handed
 * in is used as the adapter's data.
 */
package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.MineBean;

import java.util.List;

/** Rows of the footprint menu (what the user has watched and liked): one title each. */
public class MyFootprintFragmentAdapter extends BaseQuickAdapter<MineBean, BaseViewHolder> {
    public MyFootprintFragmentAdapter(List<MineBean> items) {
        super(R.layout.item_mine_menu, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
