// Stands in for LikeButton's listener (com.like.OnLikeListener, not served).
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
