/*
 * Handles the server reply to a comment like or unlike request from the discussion fragment. On
 * both success and error the fragment's like control is made clickable again. On success the
 * comment's is_up flag flips between 1 and 2, the button's liked state is set to match, up_num
 * moves by one, and the fragment's adapter is refreshed when it exists.
 */
package app.cache.listener;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.ralrenia.cache.bean.MoviesComment;
import com.ralrenia.cache.ui.fragment.VideoDiscussFragment;

import api.ApiObserver;

public final class CommentLikeCallback extends ApiObserver<Object> {
    public final VideoDiscussFragment fragment;
    public final MoviesComment comment;
    public final LikeButton likeButton;

    public CommentLikeCallback(VideoDiscussFragment videoDiscussFragment, MoviesComment moviesComment, LikeButton likeButton, Activity activity) {
        super(activity, false);
        this.fragment = videoDiscussFragment;
        this.comment = moviesComment;
        this.likeButton = likeButton;
    }

    @Override
    public final void onHandleError(String msg) {
        super.onHandleError(msg);
        // Re-enables the like control after a failed request so the user can tap again; the
        // comment model is left unchanged.
        this.fragment.setLikeClickable(true);
    }

    @Override
    public final void onHandleSuccess(Object result) {
        VideoDiscussFragment videoDiscussFragment = this.fragment;
        videoDiscussFragment.setLikeClickable(true);
        MoviesComment moviesComment = this.comment;
        int upNum = 0;
        if (moviesComment != null) {
            LikeButton likeButton = this.likeButton;
            // is_up 1 counts as liked and any other value as not liked. For example, is_up 1 with
            // up_num 5 becomes is_up 2 with up_num 4, while is_up 2 with up_num 5 becomes is_up 1
            // with up_num 6.
            if (moviesComment.getIs_up() == 1) {
                moviesComment.setIs_up(2);
                likeButton.setLiked(Boolean.FALSE);
                upNum = moviesComment.getUp_num() - 1;
            } else {
                moviesComment.setIs_up(1);
                likeButton.setLiked(Boolean.TRUE);
                upNum = moviesComment.getUp_num() + 1;
            }
            moviesComment.setUp_num(upNum);
        }
        RecyclerView.Adapter adapter = videoDiscussFragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
