/*
 * Confirm handler for a purchase dialog in LikeFragment. It closes the dialog, sends a buyMovie
 * request for the given movie and hands the result to MovieBuyCallback, together with the item
 * view and list position captured at construction.
 */
package app.cache.listener;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.MovieBuyResult;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.ui.fragment.LikeFragment;

import api.ApiClient;
import app.ui.popup.ConfirmDialog;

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
        // Throws if no dialog was given, before anything is dismissed or sent.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        LikeFragment host = this.fragment;
        Movies movie = this.movies;
        View itemView = this.view;
        // The dialog closes before the request starts, so it is gone even if the purchase later
        // fails.
        dialog.dismiss();
        io.reactivex.Observable<BaseEntity<MovieBuyResult>> request = ApiClient.getInstance().buyMovie(movie.getId());
        // The request runs on the io scheduler, delivers on the main thread and is bound to the
        // fragment's lifecycle. getActivity may return null if the fragment is already detached.
        io.reactivex.Observable scheduled = request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(host.bindToLifecycle());
        FragmentActivity activity = host.getActivity();
        scheduled.subscribe(new MovieBuyCallback(host, movie, itemView, index, activity));
    }

}
