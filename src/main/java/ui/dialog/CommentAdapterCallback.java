/*
 * Handles like and unlike taps on the replies in CommentDetailDialog's list. A guest is routed to
 * login and the heart is put back. A signed-in user sends a likeComment request for that reply,
 * bound to the dialog's activity lifecycle.
 */
package ui.dialog;

import com.like.LikeButton;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.MoviesComment;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import api.ApiClient;
import app.listener.RxLifecycleHelper;
import helper.LikeMovieCallback;
import router.RouterNavigator;

/**
 * Likes or unlikes a reply in CommentDetailDialog. Guests are sent to login and the heart is reset.
 */
public final class CommentAdapterCallback implements LikeMovieCallback {
    public final CommentDetailDialog dialog;

    public CommentAdapterCallback(CommentDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLike(LikeButton likeButton, int position) {
        // LikeButton has already changed its state when it calls back, so the guest branch sets it
        // back to unliked.
        if (PlayerApplication.instance.needLogin()) {
            RouterNavigator.navigate("/app/login");
            likeButton.setLiked(false);
            return;
        }
        MoviesComment reply = dialog.commentAdapter.getItem(position);
        RxAppCompatActivity activity = (RxAppCompatActivity) dialog.context;
        // The reply id is turned into a string by concatenation. RxLifecycleHelper binds the
        // request to the activity, so dialog.context must be an RxAppCompatActivity.
        RxLifecycleHelper.bind(activity, ApiClient.get().likeComment(reply.getId() + "")).subscribe(new LikeCallback(activity, likeButton));
    }

    @Override
    public void onUnlike(LikeButton likeButton, int position) {
        if (PlayerApplication.instance.needLogin()) {
            RouterNavigator.navigate("/app/login");
            // Restores the liked state that the tap removed.
            likeButton.setLiked(true);
            return;
        }
        MoviesComment reply = dialog.commentAdapter.getItem(position);
        RxAppCompatActivity activity = (RxAppCompatActivity) dialog.context;
        // Sends the same likeComment request as onLike, with NoOpCallback in place of
        // LikeCallback.
        RxLifecycleHelper.bind(activity, ApiClient.get().likeComment(reply.getId() + "")).subscribe(new NoOpCallback(activity));
    }
}
