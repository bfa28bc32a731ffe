/*
 * Builds a movie's intro in onCreateView: an actor list with a follow button on each row, a
 * horizontal tag strip and a collect button. All of them are filled from one detail request. Both
 * adapters start empty, and the response fills them and also sets the host activity's toolbar
 * title. Follow taps go to FollowOrIntroClickListener and tag taps to SwitchItemClickListener,
 * both given this fragment.
 */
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
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.BaseImmersionFragment;
import com.ralrenia.cache.bean.Actor;
import com.ralrenia.cache.bean.MovieDetail;
import com.ralrenia.cache.bean.VideoTag;

import java.util.ArrayList;

import api.ApiClient;
import api.ApiObserver;
import app.cache.listener.FollowOrIntroClickListener;
import app.cache.listener.SwitchItemClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import presenter.VideoActorHolder;
import router.RouterNavigator;
import ui.dialog.FolderDialog;

/**
 * A movie's intro (argument "movieId"): title (also the page's), likes, collecting into a folder,
 * its tags, each opening the tag's movies, and its actors, each with follow.
 */
public class VideoIntroFragment extends BaseImmersionFragment {
    public static kotlin.jvm.functions.Function0<kotlin.Unit> pendingAction;
    public VideoActorHolder actorHolder;
    public BaseQuickAdapter<Actor, BaseViewHolder> actorAdapter;
    public BaseQuickAdapter<VideoTag, BaseViewHolder> tagAdapter;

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
                // An is_subscrib of 1 shows the subscribed label; any other value shows subscribe.
                helper.setText(R.id.btnAction, item.getIs_subscrib() == 1 ? R.string.has_subscribe : R.string.subscribe);
                // Registering btnAction as a child view is what sends its taps to the item-child
                // listener set below.
                helper.addOnClickListener(R.id.btnAction);
            }
        };
        actorAdapter.bindToRecyclerView(actors);
        actorAdapter.setOnItemChildClickListener(new FollowOrIntroClickListener(this, 1));
        String movieId = requireArguments().getString("movieId");
        root.findViewById(R.id.tv_collect).setOnClickListener(v -> {
            // Collecting needs a logged-in user. Without one the login route opens and no dialog
            // is shown.
            if (PlayerApplication.Companion.needLogin()) {
                RouterNavigator.navigate("/app/login");
                return;
            }
            // The child fragment manager ties the dialog to this fragment rather than to the
            // activity.
            new FolderDialog(requireActivity(), movieId).show(getChildFragmentManager(), "folderDialog");
        });
        RecyclerView tags = root.findViewById(R.id.rv_tags);
        tags.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        tagAdapter = new BaseQuickAdapter<VideoTag, BaseViewHolder>(R.layout.item_star_filter, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, VideoTag item) {
                helper.setText(R.id.tv_filter, item.getTitle());
            }
        };
        tagAdapter.bindToRecyclerView(tags);
        // The listener gets the adapter's own data list. addData below adds the tags into that
        // same list, so the listener sees them. setNewData would replace the list with another
        // one.
        tagAdapter.setOnItemClickListener(new SwitchItemClickListener(this, 0, tagAdapter.getData()));
        ApiClient.get().getMovieDetail(movieId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new ApiObserver<MovieDetail>(getActivity(), true) {
                    @Override
                    public void onHandleSuccess(MovieDetail movie) {
                        ((TextView) root.findViewById(R.id.tv_title)).setText(movie.getTitle());
                        ((TextView) root.findViewById(R.id.tv_up_num)).setText(String.valueOf(movie.getUp_num()));
                        // Actors replace the whole list, while tags are appended.
                        actorAdapter.setNewData(movie.getActors());
                        tagAdapter.addData(movie.getTags());
                        ((BaseActivity) requireActivity()).setToolBarTitle(movie.getTitle());
                    }
                });
        // The root is returned while the request is still running. The response fills views
        // through the captured root later, on the main thread.
        return root;
    }
}
