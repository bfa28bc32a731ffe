/*
 * Reacts to like and unlike toggles on a movie row's LikeButton. A like goes to the adapter's
 * likeCallback with the row's layout position. If login is needed, the login route opens instead
 * and the button is set back to unliked. Unliking is refused: a toast is shown and the button is
 * set back to liked, so a like cannot be taken back here.
 */
package app.ui.listener;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.like.LikeButton;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.adapter.LikeMovieAdapter;
import com.ralrenia.cache.utils.SingleToast;

import kotlin.jvm.internal.Intrinsics;
import helper.LikeMovieCallback;
import com.like.OnLikeListener;
import router.RouterNavigator;

public final class LikeButtonListener implements OnLikeListener {

    public final LikeMovieAdapter adapter;
    public final BaseViewHolder holder;


    public LikeButtonListener(LikeMovieAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void liked(LikeButton likeButton) {
        Intrinsics.checkNotNullParameter(likeButton, "likeButton");
        // With no likeCallback set, a like is ignored and the button stays in its liked state.
        if (adapter.likeCallback != null) {
            if (PlayerApplication.Companion.needLogin()) {
                RouterNavigator.navigate("/app/login");
                likeButton.setLiked(false);
                return;
            }
            LikeMovieCallback callback = adapter.likeCallback;
            Intrinsics.checkNotNull(callback);
            // getLayoutPosition() is read at the moment of the like, so it reflects the row's
            // current place in the list.
            callback.onLike(likeButton, holder.getLayoutPosition());
        }
    }

    @Override
    public final void unLiked(LikeButton likeButton) {

        Intrinsics.checkNotNullParameter(likeButton, "likeButton");
        SingleToast.show(LikeMovieAdapter.contextOf(adapter), LikeMovieAdapter.contextOf(adapter).getString(R.string.already_liked));
        likeButton.setLiked(true);

    }
}
