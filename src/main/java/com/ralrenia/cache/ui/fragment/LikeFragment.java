package com.ralrenia.cache.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.like.LikeButton;
import com.ralrenia.cache.adapter.LikeMovieAdapter;
import com.ralrenia.cache.base.BaseImmersionFragment;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.ui.widget.CoverVideoPlayer;
import com.ralrenia.cache.utils.KV;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.ApiClient;
import api.ApiObserver;
import app.cache.listener.DismissDialogListener;
import app.cache.listener.MovieLikeCallback;
import app.cache.listener.WatchDialogClickListener;
import helper.LikeMovieCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The user's liked videos of one kind (argument "typeVideo"), 20 a page. */
public class LikeFragment extends BaseImmersionFragment {
    public static final int DEFAULT_VALUE = 0;
    public LikeMovieAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_star_list, container, false);
        refreshLayout = root.findViewById(R.id.mRefresh);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LikeMovieAdapter(this);
        adapter.bindToRecyclerView(recyclerView);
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
        refreshLayout.setOnRefreshListener(it -> {
            page = 1;
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(it -> {
            page++;
            loadData();
        });
        loadData();
        return root;
    }

    public void loadData() {
        ApiClient.get().getLikeMovies(page, requireArguments().getInt("typeVideo")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new ApiObserver<ListEntity<Movies>>(getActivity(), true) {
                    @Override
                    public void onHandleSuccess(ListEntity<Movies> data) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (page == 1) {
                            adapter.setNewData(data.getList());
                        } else {
                            adapter.addData(data.getList());
                        }
                        if (data.getList().size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    private void like(LikeButton likeButton, int position) {
        Movies movie = adapter.getItem(position);
        ApiClient.get().likeMovie(movie.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new MovieLikeCallback(movie, likeButton, this, position, getActivity()));
    }

    /** On mobile data, unless the user said not to ask, asks before playing. */
    public void playOrAsk(Movies movie, View view, int position) {
        NetworkInfo network = ((ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean mobile = network != null && network.getType() == ConnectivityManager.TYPE_MOBILE;
        if (mobile && !(Boolean) KV.get(false, "isUseMobileNet")) {
            CheckBox checkBox = new CheckBox(mActivity);
            checkBox.setText(R.string.not_ask_again);
            new AlertDialog.Builder(mActivity).setMessage(R.string.mobile_data_tip).setView(checkBox)
                    .setPositiveButton(R.string.continue_play, new WatchDialogClickListener(checkBox, this, mActivity, movie, view, position))
                    .setNegativeButton(R.string.video_cancel, new DismissDialogListener()).show();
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
        android.net.Uri uri = android.net.Uri.parse(movie.getPlay_url());
        ((android.app.DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(new android.app.DownloadManager.Request(uri)
                .setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_MOVIES, uri.getLastPathSegment()));
    }

    public void startPlay(Context context, Movies movie, View view, int position) {
        CoverVideoPlayer videoPlayer = (CoverVideoPlayer) view;
        videoPlayer.setUp(movie.getPlay_url());
        videoPlayer.startPlayLogic();
    }
}
