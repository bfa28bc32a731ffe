/*
 * Routes like and unlike taps on a comment's button in the discussion fragment. A user who still
 * needs to log in is sent to the login route. Otherwise both taps make the same likeComment call
 * with the button and row position, and that call decides which way to toggle.
 */
package app.cache.listener;

import com.like.LikeButton;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.ui.fragment.VideoDiscussFragment;

import helper.LikeMovieCallback;
import router.RouterNavigator;

public final class LikeButtonClickListener implements LikeMovieCallback {
    public final VideoDiscussFragment fragment;

    public LikeButtonClickListener(VideoDiscussFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUnlike(LikeButton likeButton, int position) {
        if (PlayerApplication.instance.needLogin()) {
            RouterNavigator.navigate("/app/login");
        } else {
            VideoDiscussFragment.likeComment(this.fragment, likeButton, position);
        }
    }

    @Override
    public final void onLike(LikeButton likeButton, int position) {
        if (PlayerApplication.instance.needLogin()) {
            RouterNavigator.navigate("/app/login");
            // Resets the button to unliked, since no request is sent for a user who is not logged
            // in.
            likeButton.setLiked(Boolean.FALSE);
            return;
        }
        VideoDiscussFragment.likeComment(this.fragment, likeButton, position);
    }
}
