/*
 * Fills each short-video comment row from a Comment: the nick, content and creation time as text,
 * and the avatar image loaded through Glide.
 */
package com.ralrenia.cache.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.dc.Comment;

import java.util.List;

/**
 * Rows of a short video's comments: avatar, nick, text and time.
 */
public class CommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    public CommentAdapter(List<Comment> data) {
        super(R.layout.item_short_video_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        // setText returns the holder, so the three text fields are set in one chain.
        helper.setText(R.id.tv_name, item.getNick_name())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreate_time());
        ImageView avatar = helper.getView(R.id.iv_avatar);
        // An empty or null avatar url sets the default head drawable directly; otherwise Glide
        // loads it cropped to a circle with that drawable as placeholder, so a recycled row does
        // not keep the previous user's picture.
        if (TextUtils.isEmpty(item.getAvatar())) avatar.setImageResource(R.drawable.ic_head_l);
        else Glide.with(avatar).load(item.getAvatar()).circleCrop().placeholder(R.drawable.ic_head_l).into(avatar);
    }
}
