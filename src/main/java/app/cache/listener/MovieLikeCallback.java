/*
 * Completes a like or unlike of a movie in the like fragment. The movie model, its button and its
 * row position are captured when the request is made, and the reply decides which way the model
 * moves. is_like 0 is the unliked state; any other value is treated as liked and is set back to 0.
 */
package app.cache.listener;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.player.app.R;
import com.like.LikeButton;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.ui.fragment.LikeFragment;
import com.ralrenia.cache.utils.SingleToast;

import java.util.Objects;

import api.ApiObserver;

/**
 * Toggles the movie's like state once the request succeeds. On error the button is shown as the
 * movie's like state.
 */
public final class MovieLikeCallback extends ApiObserver<Object> {
    public final Movies movie;
    public final LikeButton likeButton;
    public final LikeFragment fragment;
    public final int position;

    public MovieLikeCallback(Movies movies, LikeButton likeButton, LikeFragment likeFragment, int position, Activity activity) {
        super(activity, false);
        this.movie = movies;
        this.likeButton = likeButton;
        this.fragment = likeFragment;
        this.position = position;
    }

    @Override
    public final void onHandleError(String msg) {
        super.onHandleError(msg);
        // The button may already show the tapped state, so it is reset from the model, which a
        // failed request leaves unchanged.
        this.likeButton.setLiked(this.movie.getIs_like() == 1);
    }

    @Override
    public final void onHandleSuccess(Object result) {
        Movies movies = this.movie;
        LikeButton likeButton = this.likeButton;
        LikeFragment likeFragment = this.fragment;
        // Both paths change up_num and refresh the row, using the payload "like".
        // Example: 7 ups becomes 8.
        if (movies.getIs_like() == 0) {
            movies.setIs_like(1);
            movies.setUp_num(movies.getUp_num() + 1);
            likeButton.setLiked(Boolean.TRUE);
            RecyclerView.Adapter adapter = likeFragment.adapter;
            Objects.requireNonNull(adapter);
            // The "like" payload reaches the adapter's payload-aware bind for this row, so a
            // binder that checks payloads can update only the like part.
            adapter.notifyItemChanged(this.position, "like");
            SingleToast.show(likeFragment.mActivity, likeFragment.getString(R.string.like_success));
            return;
        }
        // On the unlike path, for example, 8 ups becomes 7, and the row is refreshed before the
        // button is reset.
        movies.setIs_like(0);
        movies.setUp_num(movies.getUp_num() - 1);
        likeFragment.adapter.notifyItemChanged(this.position, "like");
        likeButton.setLiked(Boolean.FALSE);
        SingleToast.show(likeFragment.mActivity, likeFragment.getString(R.string.unlike_success));
    }
}
