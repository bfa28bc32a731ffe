package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.ProductData;

import java.util.ArrayList;

/** Producer rows: title, subscriber count and the subscribe button (btnAction). */
public class ProductAdapter extends BaseQuickAdapter<ProductData, BaseViewHolder> {
    public ProductAdapter() {
        super(R.layout.item_star, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductData item) {
        helper.setText(R.id.tv_name, item.getTitle() + " " + item.getSubscribs() + "人");
        helper.setText(R.id.btnAction, item.getIs_subscrib() == 1 ? R.string.has_subscribe : R.string.subscribe);
        helper.addOnClickListener(R.id.btnAction);
    }
}
