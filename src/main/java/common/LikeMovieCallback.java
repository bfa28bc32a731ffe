package common;

import com.like.LikeButton;

/**
 * A like button in a list row was tapped: the row's button and position.
 */
public interface LikeMovieCallback {
    void onLike(LikeButton likeButton, int position);

    void onUnlike(LikeButton likeButton, int position);
}
