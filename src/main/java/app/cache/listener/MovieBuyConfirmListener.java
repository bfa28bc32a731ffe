package app.cache.listener;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.MovieBuyResult;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.ui.fragment.LikeFragment;

import network.ApiClient;
import app.ui.popup.ConfirmDialog;

/**
 * On confirming the buy dialog, closes it and requests the purchase of the movie. The result
 * callback receives the row view and position.
 */
public final class MovieBuyConfirmListener implements ConfirmDialog.OnConfirmListener {
    public final ConfirmDialog dialog;
    public final LikeFragment fragment;
    public final Movies movies;
    public final View view;
    public final int position;

    public MovieBuyConfirmListener(ConfirmDialog dialog, LikeFragment fragment, Movies movies, View view, int position) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.movies = movies;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        int index = this.position;
        Dialog dialog = this.dialog;
        xe.j_2.f(dialog, "$dialog");
        LikeFragment host = this.fragment;
        Movies movie = this.movies;
        View itemView = this.view;
        // The dialog closes before the request is sent, whatever the outcome. The request is bound
        // to the fragment's lifecycle.
        dialog.dismiss();
        od.d<BaseEntity<MovieBuyResult>> request = ApiClient.getInstance().buyMovie(movie.getId());
        od.d scheduled = request.f(ge.a_2.b).d(qd.a_2.a()).c(host.bindToLifecycle());
        FragmentActivity activity = host.getActivity();
        scheduled.a(new MovieBuyCallback(host, movie, itemView, index, activity));
    }

}
