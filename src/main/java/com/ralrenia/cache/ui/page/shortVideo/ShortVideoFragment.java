/*
 * Shows a paged list of short videos. initRecycler builds the adapter once. loadData then requests
 * the page held in the inherited page counter and either replaces the rows (page 1) or appends
 * them. The success and error paths both stop the shared refresh layout's spinners and then call
 * showRetryIfEmpty, which installs a retry view only when the adapter holds no rows. Tapping a
 * row's comment count opens that video's comment sheet.
 */
package com.ralrenia.cache.ui.page.shortVideo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.search.ScreenClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.AppRefreshFragment;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import api.ApiObserver;
import ui.dialog.CommentDialog;

/**
 * The short-video tab: the short videos page by page, each with its comment count that opens its
 * comments. A first page that fails or is empty shows a retry that starts again from page 1.
 */
public class ShortVideoFragment extends AppRefreshFragment {
    public BaseQuickAdapter<Movies, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video;
    }

    @Override
    public void initRecycler() {
        ((TextView) findViewById(R.id.tv_tab_title)).setText(R.string.tab_short_video);
        // The adapter starts with an empty list so loadData can swap it with setNewData or grow it
        // with addData. Each row binds its title and comment count, and the count's click passes
        // that row's own id and count to showComments.
        adapter = new BaseQuickAdapter<Movies, BaseViewHolder>(R.layout.item_short_video, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Movies item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_comment, item.getComment_num());
                helper.setOnClickListener(R.id.tv_comment, v -> showComments(item.getId(), item.getComment_num()));
            }
        };
        // The adapter must be bound before any load result arrives, because both the success and
        // the error callback read it.
        getRecyclerView().setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter.bindToRecyclerView(getRecyclerView());
    }

    @Override
    public void loadData() {
        // The page is copied when the request is made, so the reply judges replace-or-append by
        // the page that was asked for even if page changes meanwhile. For example, a reply for
        // page 1 resets the list, while a reply for page 3 appends to it.
        final int loading = page;
        ApiClient.get().getShortVideos(loading)
                .compose(new ActivityLifecycleBinder<>((RxAppCompatActivity) requireActivity()))
                .subscribe(new ApiObserver<ListEntity<Movies>>(requireActivity(), true) {
                    @Override
                    public void onHandleSuccess(ListEntity<Movies> data) {
                        // A null list from the server is treated as empty, so the empty checks
                        // below need no null guard.
                        List<Movies> list = data.getList() == null ? new ArrayList<>() : data.getList();
                        if (loading == 1) adapter.setNewData(list);
                        else adapter.addData(list);
                        getSmartRefresh().finishRefresh();
                        // Any empty page, including an empty first page, marks the end of the
                        // list, so no further load-more is offered.
                        if (list.isEmpty()) getSmartRefresh().finishLoadMoreWithNoMoreData();
                        else getSmartRefresh().finishLoadMore();
                        showRetryIfEmpty();
                    }

                    @Override
                    public void onHandleError(String msg) {
                        // Calling super first keeps ApiObserver's own error handling before the
                        // spinners are stopped.
                        super.onHandleError(msg);
                        getSmartRefresh().finishRefresh();
                        // Both spinners are stopped because the same error path serves a
                        // pull-to-refresh and a load-more.
                        getSmartRefresh().finishLoadMore();
                        showRetryIfEmpty();
                    }
                });
    }

    private void showRetryIfEmpty() {
        // Once any row is shown the empty view is left alone, so a failed later page keeps the
        // rows already loaded.
        if (!adapter.getData().isEmpty()) return;
        // A new view is inflated on each call and not attached (false), so the adapter can hold it
        // as its empty view.
        View retry = getLayoutInflater().inflate(R.layout.layout_error, getRecyclerView(), false);
        retry.setOnClickListener(new ScreenClicks(28, this));
        adapter.setEmptyView(retry);
    }

    /** The player's comment button: the video's comments in a bottom sheet. */
    public void showComments(String videoId, String commentCount) {
        // The sheet goes through the child fragment manager, so it belongs to this fragment rather
        // than to the activity.
        new CommentDialog(videoId, "0", commentCount).show(getChildFragmentManager(), "commentDialog");
    }
}
