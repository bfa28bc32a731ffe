/*
 * A dialog that loads tags into an ExpandableItemAdapter, tracks the chosen ones in selectedTags,
 * and on commit starts TagResultActivity with them. The adapter shares the selectedTags list and
 * calls showCount after each change, so the commit button's label follows the list size. The tag
 * request here is not lifecycle-bound as in the activities; instead it subscribes on the io
 * scheduler and observes on the main thread directly.
 */
package com.ralrenia.cache.ui.page.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.search.ViewClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.adapter.ExpandableItemAdapter;
import com.ralrenia.cache.base.ClickDispatcher;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.VideoTag;
import com.ralrenia.cache.dialog.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import api.ApiObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The tag picker over the function page: choose tags, then btnCommit opens the movies with any
 * of them; reset takes every choice back.
 */
public class TagSelectDialog extends BaseDialog {
    /**
     * The order of choice matters: the first entry supplies the result page's title.
     */
    public final List<VideoTag> selectedTags = new ArrayList<>();
    public ExpandableItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tag_select;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ExpandableItemAdapter(selectedTags, this::showCount);
        adapter.bindToRecyclerView(list);
        view.findViewById(R.id.tv_tag_close).setOnClickListener(new ViewClicks(18, this));
        view.findViewById(R.id.tv_tag_reset).setOnClickListener(new ClickDispatcher(20, this));
        view.findViewById(R.id.btnCommit).setOnClickListener(v -> commit());
        ApiClient.get().getTagList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ListEntity<VideoTag>>(getActivity(), true) {
                    @Override
                    public void onHandleSuccess(ListEntity<VideoTag> data) {
                        adapter.setTags(getString(R.string.tag_group), data.getList());
                    }
                });
    }

    /**
     * With no tags the button shows only the bare confirm text; with three tags it gains the
     * suffix "(3)".
     */
    private void showCount() {
        ((Button) _$_findCachedViewById(R.id.btnCommit)).setText(selectedTags.isEmpty() ? "确认" : "确认(" + selectedTags.size() + ")");
    }

    /**
     * Does nothing when the selection is empty. Otherwise it joins the ids with commas, so tags
     * with ids 4 and 9 give "4,9". The title is the first chosen tag's title, with a suffix added
     * when more than one tag is chosen.
     */
    private void commit() {
        if (selectedTags.isEmpty()) return;
        List<String> ids = new ArrayList<>();
        for (VideoTag tag : selectedTags) ids.add(tag.getId());
        String title = selectedTags.get(0).getTitle() + (ids.size() > 1 ? " 等标签" : "");
        startActivity(new Intent(getContext(), TagResultActivity.class).putExtra("title", title).putExtra("ids", String.join(",", ids)));
        // The dialog is dismissed only after the result page has been started.
        dismiss();
    }

    /**
     * Searches within mRootView on every call with no caching, and returns null before the root
     * view exists.
     */
    public final View _$_findCachedViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }
}
