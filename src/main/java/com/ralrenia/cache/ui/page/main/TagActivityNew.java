/*
 * Lets the user pick tags from one expandable group that getTagList fills. The selectedTags set is
 * handed to ExpandableItemAdapter at construction, so the adapter and the right-text handler work
 * on the same instance. The adapter's change callback is an empty lambda here, so a selection
 * updates nothing beyond the set and the list.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.adapter.ExpandableItemAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ClickDispatcher;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.VideoTag;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;

import java.util.LinkedHashSet;
import java.util.Set;

import api.ApiClient;
import api.ApiObserver;

/** The tag page: choose tags; the right text opens the movies with any of them. */
public class TagActivityNew extends BaseActivity {
    /**
     * LinkedHashSet keeps tags in the order they were chosen and holds each tag once, as judged by
     * VideoTag's equality.
     */
    public final Set<VideoTag> selectedTags = new LinkedHashSet<>();
    public ExpandableItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        initToolbarStatus();
        setToolBarTitle(getString(R.string.tag_title));
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExpandableItemAdapter(selectedTags, () -> { });
        adapter.bindToRecyclerView(list);
        getRightText().setText(R.string.tag_commit);
        getRightText().setOnClickListener(new ClickDispatcher(19, this));
        ApiClient.get().getTagList().compose(new ActivityLifecycleBinder<>(this))
                .subscribe(new ApiObserver<ListEntity<VideoTag>>(this, true) {
                    @Override
                    public void onHandleSuccess(ListEntity<VideoTag> data) {
                        // All tags go into a single group, titled with the tag_group string.
                        adapter.setTags(getString(R.string.tag_group), data.getList());
                    }
                });
    }
}
