/*
 * Shows browse-history CacheMovie titles in the mine-menu layout, marking the selected ones with a
 * check while editMode is on.
 */
package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.CacheMovie;

import java.util.ArrayList;

/** Browse history rows; in edit mode each shows whether it is selected. */
public class HistoryMvListAdapter extends BaseQuickAdapter<CacheMovie, BaseViewHolder> {
    /**
     * Read on every bind, so after switching it the rows must be notified to redraw; with it off,
     * no check is shown even for selected items.
     */
    public boolean editMode;

    public HistoryMvListAdapter() {
        super(R.layout.item_mine_menu, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CacheMovie item) {
        helper.setText(R.id.tv_title, (editMode && item.isSelected() ? "✓ " : "") + item.getTitle());
    }
}
