/*
 * Binds MoviesComment rows with the name, content, like count and a LikeButton whose state follows
 * is_up. Taps on the reply icon and the whole row go through the base adapter's child-click
 * listener, while like toggles go to likeCallback with the row's layout position. likeEnabled is
 * read on every bind, so changing it shows only after the rows are rebound.
 */
package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.ralrenia.cache.bean.MoviesComment;

import java.util.ArrayList;

import helper.LikeMovieCallback;

/** Comment rows with their like and reply buttons; likes are taken only while likeEnabled. */
public class DiscussCommentAdapter extends BaseQuickAdapter<MoviesComment, BaseViewHolder> {
    /**
     * Must be set before any like button can be toggled, as both listeners call it directly.
     */
    public LikeMovieCallback likeCallback;
    public boolean likeEnabled = true;

    public DiscussCommentAdapter() {
        super(R.layout.item_movie_comment, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MoviesComment item) {
        helper.setText(R.id.tv_name, item.getNick_name());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_up_num, String.valueOf(item.getUp_num()));
        LikeButton likeButton = helper.getView(R.id.like_button);
        // An is_up of 1 shows the button liked; any other value shows it unliked.
        likeButton.setLiked(item.getIs_up() == 1);
        likeButton.setEnabled(likeEnabled);
        helper.addOnClickListener(R.id.iv_reply, R.id.layout_comment_item);
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                // The layout position is read at tap time rather than at bind time, so it names
                // the row as it is laid out now.
                likeCallback.onLike(button, helper.getLayoutPosition());
            }

            @Override
            public void unLiked(LikeButton button) {
                likeCallback.onUnlike(button, helper.getLayoutPosition());
            }
        });
    }
}
