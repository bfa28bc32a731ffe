/*
 * Binds liked Movies into rows that each hold a CoverVideoPlayer set to the play url, a title, a
 * like count, a like button and a buy button. Clicks are routed through listener objects that
 * receive this adapter, and the static helpers supply the actions they run: start the player, open
 * the player page, reach the context. Buying and playing are handed to the host LikeFragment with
 * the row's current layout position.
 */
package com.ralrenia.cache.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.like.LikeButton;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.ui.fragment.LikeFragment;
import com.ralrenia.cache.ui.widget.CoverVideoPlayer;

import java.util.ArrayList;

import app.ui.listener.ActionClickListener;
import app.ui.listener.DispatchClickListener;
import app.ui.listener.LikeButtonListener;
import app.ui.listener.MovieVideoClickListener;
import helper.LikeMovieCallback;
import router.RouterNavigator;

/** Liked movies: each row plays in place, has its like button, and its title opens the movie. */
public class LikeMovieAdapter extends BaseQuickAdapter<Movies, BaseViewHolder> {
    /**
     * The owning fragment; decisions to buy and to play are made there.
     */
    public final LikeFragment host;
    public LikeMovieCallback likeCallback;

    public LikeMovieAdapter(LikeFragment host) {
        super(R.layout.item_like_movie, new ArrayList<>());
        this.host = host;
    }

    /** A tap on a liked movie's player starts it. */
    public static void onPlayerClick(LikeMovieAdapter adapter, CoverVideoPlayer player) {
        player.startPlayLogic();
    }

    /** A tap on a liked movie opens its player page. */
    public static void onMovieClick(LikeMovieAdapter adapter, Movies movie) {
        // Opens the player route, passing the movie's id under the key movieId.
        RouterNavigator.navigate("/movie/player", "movieId", movie.getId());
    }

    public static Context contextOf(LikeMovieAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, Movies item) {
        CoverVideoPlayer videoPlayer = helper.getView(R.id.videoPlayer);
        // setUp runs on every bind, so a recycled row's player is pointed at the new movie's url.
        videoPlayer.setUp(item.getPlay_url());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_up_num, String.valueOf(item.getUp_num()));
        helper.getView(R.id.iv_play).setOnClickListener(new MovieVideoClickListener(this, item, videoPlayer, helper));
        videoPlayer.setOnClickListener(new DispatchClickListener(this, 1, videoPlayer));
        helper.getView(R.id.tv_title).setOnClickListener(new ActionClickListener(this, 0, item));
        LikeButton likeButton = helper.getView(R.id.like_button);
        // An is_like of 1 shows the button liked.
        likeButton.setLiked(item.getIs_like() == 1);
        likeButton.setOnLikeListener(new LikeButtonListener(this, helper));
        // The position is read when buy is tapped, so it matches the row even after the list
        // changes.
        helper.getView(R.id.tv_buy).setOnClickListener(v -> host.buyMovie(item, videoPlayer, helper.getLayoutPosition()));
    }

    /** Plays the movie in the row's player, asking first on mobile data. */
    public void playMovie(String id, CoverVideoPlayer videoPlayer, Movies movie, BaseViewHolder helper) {
        // Hands the movie, its player and the row's current layout position to the host, which
        // decides whether to play.
        host.playOrAsk(movie, videoPlayer, helper.getLayoutPosition());
    }
}
