/*
 * Shows a movie's comments in a vertical list that only loads more, never refreshes. Each
 * loadComments call fetches one page using the current sort and page. The sort, like and
 * item-child listeners all receive this fragment and work through its public fields. A like goes
 * through likeComment, which disables every like button before the request and hands the result to
 * CommentLikeCallback. Views are looked up through a small cache keyed by id.
 */
package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.like.LikeButton;
import com.ralrenia.cache.adapter.DiscussCommentAdapter;
import com.ralrenia.cache.base.BaseImmersionFragment;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.MoviesComment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.LinkedHashMap;

import api.ApiClient;
import api.ApiObserver;
import app.cache.listener.CommentLikeCallback;
import app.cache.listener.DiscussItemClickListener;
import app.cache.listener.LikeButtonClickListener;
import app.cache.listener.VideoDiscussSortListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** A movie's comments (argument "movieId"), hot or new first, 10 a page, each with its like. */
public class VideoDiscussFragment extends BaseImmersionFragment {
    public final String hotSort = "hot";
    public final String newSort = "new";
    /**
     * Read on every loadComments call, so a changed sort applies from the next request.
     */
    public String currentSort = hotSort;
    public String movieId;
    /**
     * One-based. Load-more raises it before loading, and a response for page 1 replaces the list
     * instead of appending to it.
     */
    public int page = 1;
    public DiscussCommentAdapter adapter;
    /**
     * Views found by id, kept after the first lookup so later calls skip findViewById.
     */
    private final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_discuss, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        movieId = requireArguments().getString("movieId");
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DiscussCommentAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.likeCallback = new LikeButtonClickListener(this);
        adapter.setOnItemChildClickListener(new DiscussItemClickListener(this));
        ((RadioGroup) view.findViewById(R.id.rg_sort)).setOnCheckedChangeListener(new VideoDiscussSortListener(this));
        // The lookup works here because onViewCreated runs after onCreateView has returned the
        // view, so getView is already set.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh);
        // With refresh off, paging only moves forward, by one per load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The page is raised before the request, for example from 1 to 2, and loadComments
            // sends the new value.
            page++;
            loadComments();
        });
        loadComments();
    }

    /**
     * Returns the cached view, or finds and caches it. It returns null when there is no view or no
     * such id, and misses are not cached, so a later call tries again.
     */
    public View _$_findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    public void loadComments() {
        ApiClient.get().getMovieComments(movieId, currentSort, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new ApiObserver<ListEntity<MoviesComment>>(getActivity(), true) {
                    @Override
                    public void onHandleSuccess(ListEntity<MoviesComment> data) {
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh);
                        refreshLayout.finishLoadMore();
                        // On page 1 the no-more state is cleared and the list is replaced.
                        if (page == 1) {
                            refreshLayout.setNoMoreData(false);
                            adapter.setNewData(data.getList());
                        } else {
                            adapter.addData(data.getList());
                        }
                        // A page with fewer than 10 comments ends load-more, for example 4
                        // comments on page 2.
                        if (data.getList().size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * Sets one flag on the adapter and rebinds every row, so each like button picks up the new
     * state.
     */
    public void setLikeClickable(boolean clickable) {
        adapter.likeEnabled = clickable;
        adapter.notifyDataSetChanged();
    }

    /**
     * Static and takes the fragment as a parameter. Likes are disabled before the request, so
     * further taps send nothing while it runs. CommentLikeCallback receives the fragment, the
     * comment and the button.
     */
    public static void likeComment(VideoDiscussFragment fragment, LikeButton likeButton, int position) {
        fragment.setLikeClickable(false);
        // position must be a valid adapter index; it is passed to getItem unchanged.
        MoviesComment comment = fragment.adapter.getItem(position);
        ApiClient.get().likeComment(comment.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(new CommentLikeCallback(fragment, comment, likeButton, fragment.mActivity));
    }
}
