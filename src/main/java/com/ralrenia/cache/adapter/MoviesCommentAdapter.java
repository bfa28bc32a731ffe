/*
 * Binds MoviesComment rows for both a movie's comments and a comment's replies, using one layout.
 * showReply, fixed at construction, decides whether the reply icon and count are visible. Reply
 * and row taps go through the base adapter's child-click listener, and like toggles reach callback
 * with the row's layout position.
 */
package com.ralrenia.cache.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.ralrenia.cache.bean.MoviesComment;

import helper.LikeMovieCallback;

/**
 * Rows of a movie's comments or of a comment's replies; showReply shows the reply count and icon.
 * A tap on a row's heart goes to callback with the row's position.
 */
public class MoviesCommentAdapter extends BaseQuickAdapter<MoviesComment, BaseViewHolder> {
    /**
     * Final, so every row of one adapter shows or hides the reply controls the same way.
     */
    public final boolean showReply;
    /**
     * May be left null, in which case like toggles are not passed on by this adapter.
     */
    public LikeMovieCallback callback;

    public MoviesCommentAdapter(boolean showReply) {
        super(R.layout.item_movie_comment);
        this.showReply = showReply;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoviesComment item) {
        // setGone shows the view when given true and removes it from layout when given false, so
        // with showReply false the reply icon and count take no space.
        helper.setText(R.id.tv_name, item.getNick_name())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_up_num, String.valueOf(item.getUp_num()))
                .setText(R.id.tv_reply_num, String.valueOf(item.getReplys_num()))
                .setGone(R.id.iv_reply, showReply)
                .setGone(R.id.tv_reply_num, showReply)
                .addOnClickListener(R.id.iv_reply, R.id.layout_comment_item);
        ImageView avatar = helper.getView(R.id.iv_avatar);
        // An empty avatar url shows the default head; otherwise Glide loads it cropped to a
        // circle, with the same drawable as placeholder so a recycled row does not keep another
        // picture.
        if (TextUtils.isEmpty(item.getAvatar())) avatar.setImageResource(R.drawable.ic_head_l);
        else Glide.with(avatar).load(item.getAvatar()).circleCrop().placeholder(R.drawable.ic_head_l).into(avatar);
        LikeButton like = helper.getView(R.id.like_button);
        // An is_up of 1 means the user has liked this comment.
        like.setLiked(item.getIs_up() == 1);
        like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // The position is taken when the heart is tapped, so it points at the row as it is
                // laid out now.
                if (callback != null) callback.onLike(likeButton, helper.getLayoutPosition());
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (callback != null) callback.onUnlike(likeButton, helper.getLayoutPosition());
            }
        });
    }
}
