/*
 * Shows Movies as cards, with the cover loaded by Glide and the title. The constructor sets an
 * item click that opens the player route with the tapped movie's id; a caller that sets its own
 * listener replaces it.
 */
package com.ralrenia.cache.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.Movies;

import java.util.ArrayList;

import router.RouterNavigator;

/** Movie cards: cover and title; a tap opens the movie (a list with its own case sets another). */
public class MovieAdapter extends BaseQuickAdapter<Movies, BaseViewHolder> {
    public MovieAdapter() {
        super(R.layout.item_movie, new ArrayList<>());
        // getItem(position) is read at tap time, so the id is that of the movie now in that row.
        setOnItemClickListener((adapter, view, position) -> RouterNavigator.navigate("/movie/player", "movieId", getItem(position).getId()));
    }

    @Override
    protected void convert(BaseViewHolder helper, Movies item) {
        helper.setText(R.id.tv_title, item.getTitle());
        Glide.with(helper.itemView).load(item.getCover()).into((ImageView) helper.getView(R.id.iv_cover));
    }
}
