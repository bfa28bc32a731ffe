/*
 * Binds Star rows with the name, an avatar loaded by Glide and a subscribe button. Both the whole
 * row and the button are registered as child clicks, so the host tells them apart by view id.
 */
package com.ralrenia.cache.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.Star;

import java.util.List;

/** Star rows: the row opens the star, the button subscribes. stars is the list it shows. */
public class StarListAdapter extends BaseQuickAdapter<Star, BaseViewHolder> {
    /**
     * Kept as passed to the base adapter, so changes to this list are changes to the shown data
     * until the base adapter's data is replaced.
     */
    public final List<Star> stars;

    public StarListAdapter(List<Star> stars) {
        super(R.layout.item_star, stars);
        this.stars = stars;
    }

    @Override
    protected void convert(BaseViewHolder helper, Star item) {
        helper.setText(R.id.tv_name, item.getName());
        // An is_subscrib of 1 shows the subscribed label; any other value shows subscribe.
        helper.setText(R.id.btnAction, item.is_subscrib() == 1 ? R.string.has_subscribe : R.string.subscribe);
        Glide.with(helper.itemView).load(item.getAvatar()).into((ImageView) helper.getView(R.id.iv_avatar));
        helper.addOnClickListener(R.id.rootView, R.id.btnAction);
    }
}
