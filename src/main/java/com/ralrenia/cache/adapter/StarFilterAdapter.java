/*
 * Shows filter options as text, one row each, and colours the option at index selected red and the
 * rest dark gray; tapping an option calls select.
 */
package com.ralrenia.cache.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;

import java.util.List;

/** One row of the star filters: a tap selects its option. */
public class StarFilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public int selected;

    public StarFilterAdapter(List<String> options) {
        super(R.layout.item_star_filter, options);
        setOnItemClickListener((adapter, view, position) -> select(position));
    }

    /**
     * Stores the index and redraws every row, since the old highlight must be cleared too; an
     * index outside the list leaves no option red.
     */
    public void select(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_filter, item);
        // The adapter position is compared, so the highlight follows the row's place in the list.
        helper.setTextColor(R.id.tv_filter, helper.getAdapterPosition() == selected ? Color.RED : Color.DKGRAY);
    }
}
