/*
 * Wraps one LikeButton so that the result of an ApiObserver request decides its final liked state.
 */
package ui.dialog;

import com.like.LikeButton;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import api.ApiObserver;

/**
 * Callback for a like request: marks the button liked on success and unliked on error.
 */
public final class LikeCallback extends ApiObserver<Object> {
    public final LikeButton likeButton;

    public LikeCallback(RxAppCompatActivity activity, LikeButton likeButton) {
        super(activity, false);
        this.likeButton = likeButton;
    }

    @Override
    public final void onHandleSuccess(Object data) {
        likeButton.setLiked(true);
    }

    @Override
    public final void onHandleError(String msg) {
        // The base error handling runs first, then the button is forced to unliked whatever it
        // showed before the request.
        super.onHandleError(msg);
        likeButton.setLiked(false);
    }
}
