/*
 * Lets a list adapter report a like toggle together with the button and the row's position.
 */
package helper;

import com.like.LikeButton;

/** A row's like button was tapped: onLike when it turned liked, onUnlike when it turned unliked. */
public interface LikeMovieCallback {
    void onLike(LikeButton likeButton, int position);

    void onUnlike(LikeButton likeButton, int position);
}
