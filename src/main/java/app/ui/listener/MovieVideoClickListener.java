/*
 * Starts playback of a movie row when it is clicked. The movie's id, the player view, the movie
 * and the row holder are handed to the adapter's playMovie. Each object and the id are
 * null-checked first, so a missing one throws NullPointerException and nothing plays.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.adapter.LikeMovieAdapter;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.ui.widget.CoverVideoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class MovieVideoClickListener implements View.OnClickListener {
    public final  LikeMovieAdapter adapter;
    public final  Movies movie;
    public final  CoverVideoPlayer videoPlayer;

    public final BaseViewHolder helper;

    public MovieVideoClickListener(LikeMovieAdapter adapter, Movies movie, CoverVideoPlayer player, BaseViewHolder holder) {
        this.adapter = adapter;
        this.movie = movie;
        this.videoPlayer = player;
        this.helper = holder;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(movie, "$item");
        Intrinsics.checkNotNullParameter(helper, "$helper");
        String id = movie.getId();
        Intrinsics.checkNotNullExpressionValue(id, "item.id");
        Intrinsics.checkNotNullExpressionValue(videoPlayer, "videoPlayer");
        adapter.playMovie(id, videoPlayer, movie, helper);
    }
}
