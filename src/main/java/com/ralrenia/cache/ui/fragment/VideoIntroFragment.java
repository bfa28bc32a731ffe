package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseImmersionFragment;
import com.ralrenia.cache.bean.Actor;
import com.ralrenia.cache.bean.MovieDetail;

import java.util.ArrayList;

import api.ApiClient;
import api.ApiObserver;
import app.cache.listener.FollowOrIntroClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import presenter.VideoActorHolder;

/** A movie's intro (argument "movieId"): title, likes and its actors, each with follow. */
public class VideoIntroFragment extends BaseImmersionFragment {
    public static kotlin.jvm.functions.Function0<kotlin.Unit> pendingAction;
    public VideoActorHolder actorHolder;
    public BaseQuickAdapter<Actor, BaseViewHolder> actorAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_video_intro, container, false);
        RecyclerView actors = root.findViewById(R.id.recyclerView);
        actors.setLayoutManager(new LinearLayoutManager(getContext()));
        actorHolder = new VideoActorHolder(this);
        actorAdapter = new BaseQuickAdapter<Actor, BaseViewHolder>(R.layout.item_star, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Actor item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.btnAction, item.getIs_subscrib() == 1 ? R.string.has_subscribe : R.string.subscribe);
                helper.addOnClickListener(R.id.btnAction);
            }
        };
        actorAdapter.bindToRecyclerView(actors);
        actorAdapter.setOnItemChildClickListener(new FollowOrIntroClickListener(this, 1));
        ApiClient.get().getMovieDetail(requireArguments().getString("movieId")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new ApiObserver<MovieDetail>(getActivity(), true) {
                    @Override
                    public void onHandleSuccess(MovieDetail movie) {
                        ((TextView) root.findViewById(R.id.tv_title)).setText(movie.getTitle());
                        ((TextView) root.findViewById(R.id.tv_up_num)).setText(String.valueOf(movie.getUp_num()));
                        actorAdapter.setNewData(movie.getActors());
                    }
                });
        return root;
    }
}
