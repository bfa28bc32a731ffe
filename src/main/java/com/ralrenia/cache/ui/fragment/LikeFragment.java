/*
 * Lists the user's liked videos of the kind given by the "typeVideo" argument, 20 to a page
 * through PageObserver. Liking and unliking from a row's LikeButton both send the same likeMovie
 * request, and MovieLikeCallback gets the movie, button, fragment and position to apply the
 * result. Playback goes through playOrAsk, which on mobile data may wait for
 * WatchDialogClickListener before startPlay. buyMovie asks through a ConfirmDialog handled by
 * MovieBuyConfirmListener, and downloadMovie gives the play URL to the system DownloadManager.
 */
package com.ralrenia.cache.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.like.LikeButton;
import com.ralrenia.cache.adapter.LikeMovieAdapter;
import com.ralrenia.cache.base.AppRefreshFragment;
import com.ralrenia.cache.base.PageObserver;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.ui.widget.CoverVideoPlayer;
import com.ralrenia.cache.utils.KV;

import api.ApiClient;
import app.cache.listener.DismissDialogListener;
import app.cache.listener.MovieLikeCallback;
import app.cache.listener.WatchDialogClickListener;
import helper.LikeMovieCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The user's liked videos of one kind (argument "typeVideo"), 20 a page. */
public class LikeFragment extends AppRefreshFragment {
    public LikeMovieAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    public void initRecycler() {
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LikeMovieAdapter(this);
        adapter.bindToRecyclerView(getRecyclerView());
        // onLike and onUnlike both call like(), so one likeMovie request serves both directions
        // and the direction is not passed on.
        adapter.likeCallback = new LikeMovieCallback() {
            @Override
            public void onLike(LikeButton likeButton, int position) {
                like(likeButton, position);
            }

            @Override
            public void onUnlike(LikeButton likeButton, int position) {
                like(likeButton, position);
            }
        };
    }

    @Override
    public void loadData() {
        ApiClient.get().getLikeMovies(page, requireArguments().getInt("typeVideo")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new PageObserver<>(this, adapter, 20));
    }

    private void like(LikeButton likeButton, int position) {
        Movies movie = adapter.getItem(position);
        ApiClient.get().likeMovie(movie.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new MovieLikeCallback(movie, likeButton, this, position, getActivity()));
    }

    /** On mobile data, unless the user said not to ask, asks before playing. */
    public void playOrAsk(Movies movie, View view, int position) {
        // getActiveNetworkInfo is null when there is no active network; then mobile is false and
        // playback starts without asking.
        NetworkInfo network = ((ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean mobile = network != null && network.getType() == ConnectivityManager.TYPE_MOBILE;
        // For example: on mobile data with the flag still false, the dialog appears; on Wi‑Fi, or
        // once the flag is true, startPlay runs directly.
        if (mobile && !(Boolean) KV.get(false, "isUseMobileNet")) {
            // The checkbox is given to WatchDialogClickListener so that its state can be read when
            // the user taps continue.
            CheckBox checkBox = new CheckBox(mActivity);
            checkBox.setText(R.string.not_ask_again);
            new AlertDialog.Builder(mActivity).setMessage(R.string.mobile_data_tip).setView(checkBox)
                    .setPositiveButton(R.string.continue_play, new WatchDialogClickListener(checkBox, this, mActivity, movie, view, position))
                    .setNegativeButton(R.string.video_cancel, new DismissDialogListener()).show();
            // Playback is left to the dialog's positive button; the negative button only
            // dismisses.
            return;
        }
        startPlay(mActivity, movie, view, position);
    }

    /** Asks before buying the movie with gold; the answer downloads it or offers a recharge. */
    public void buyMovie(Movies movie, View view, int position) {
        app.ui.popup.ConfirmDialog dialog = new app.ui.popup.ConfirmDialog(mActivity, getString(R.string.movie_buy_confirm));
        dialog.confirmListener = new app.cache.listener.MovieBuyConfirmListener(dialog, this, movie, view, position);
        dialog.show();
    }

    /** A bought movie is downloaded into the movies folder. */
    public void downloadMovie(Movies movie, View view, int position) {
        // The downloaded file is named after the URL's last path segment.
        android.net.Uri uri = android.net.Uri.parse(movie.getPlay_url());
        ((android.app.DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(new android.app.DownloadManager.Request(uri)
                .setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_MOVIES, uri.getLastPathSegment()));
    }

    public void startPlay(Context context, Movies movie, View view, int position) {
        // The view is cast directly, so callers must pass the row's CoverVideoPlayer; any other
        // view throws ClassCastException.
        CoverVideoPlayer videoPlayer = (CoverVideoPlayer) view;
        // The URL must be set before startPlayLogic is called.
        videoPlayer.setUp(movie.getPlay_url());
        videoPlayer.startPlayLogic();
    }
}
