/*
 * Binds ProductData producer rows with a name line and a subscribe button, whose view id can be
 * given so other layouts can reuse the adapter.
 */
package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.ProductData;

import java.util.ArrayList;

/** Producer rows: title, subscriber count and the subscribe button (followId, btnAction by default). */
public class ProductAdapter extends BaseQuickAdapter<ProductData, BaseViewHolder> {
    /** The subscribe button's id in the row layout. */
    public final int followId;

    public ProductAdapter() {
        this(R.layout.item_star, R.id.btnAction);
    }

    public ProductAdapter(int layoutId, int followId) {
        super(layoutId, new ArrayList<>());
        // followId must name a TextView in layoutId, since it receives text and is registered for
        // child clicks.
        this.followId = followId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductData item) {
        // A producer "A" with 120 subscribers reads "A 120人".
        helper.setText(R.id.tv_name, item.getTitle() + " " + item.getSubscribs() + "人");
        // An is_subscrib of 1 shows the subscribed label; any other value shows subscribe.
        helper.setText(followId, item.getIs_subscrib() == 1 ? R.string.has_subscribe : R.string.subscribe);
        helper.addOnClickListener(followId);
    }
}
