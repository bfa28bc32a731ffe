/*
 * Loads one collection folder's videos by the "id" extra and lists them. In edit mode each checked
 * row shows a mark and a tap toggles the VideoSheet's check flag. The editMode field is read by
 * both convert and the item click listener. onActionClick flips it, swaps the right-text label,
 * shows or hides the bottom bar and redraws every row. Views are looked up through an id-keyed
 * cache.
 */
package com.ralrenia.cache.ui.page.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.search.ViewClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ClickDispatcher;
import com.ralrenia.cache.bean.SheetDetail;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import api.ApiClient;
import api.ApiObserver;

/**
 * The videos of one collection folder (extras "id", "title"). The right text switches edit mode,
 * in which a tap chooses a video and rbAll chooses all.
 */
public class MySheetDetailActivity extends BaseActivity {
    public BaseQuickAdapter<SheetDetail.VideoSheet, BaseViewHolder> adapter;
    public boolean editMode;
    /**
     * Holds views by id after their first successful lookup. A null result is not stored, so a
     * later lookup tries again.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheet_detail);
        initToolbarStatus();
        setToolBarTitle(getIntent().getStringExtra("title"));
        getRightText().setText(R.string.edit);
        RecyclerView list = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty mutable list and is filled only when the request below
        // answers.
        adapter = new BaseQuickAdapter<SheetDetail.VideoSheet, BaseViewHolder>(R.layout.item_tag_pick, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, SheetDetail.VideoSheet item) {
                // The mark depends on editMode as well as the flag, so leaving edit mode hides the
                // marks without clearing the check flags.
                helper.setText(R.id.tv_tag, (editMode && item.isCheck() ? "✓ " : "") + item.getTitle());
            }
        };
        adapter.bindToRecyclerView(list);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            if (editMode) {
                // Only the tapped row is redrawn. Outside edit mode a tap does nothing here.
                adapter.getItem(position).setCheck(!adapter.getItem(position).isCheck());
                adapter.notifyItemChanged(position);
            }
        });
        getRightText().setOnClickListener(new ClickDispatcher(24, this));
        _$_findCachedViewById(R.id.rbAll).setOnClickListener(new ViewClicks(23, this));
        // On success the whole list is replaced with the server's list. A second load would drop
        // any checks made so far.
        ApiClient.get().getSheetDetail(getIntent().getStringExtra("id")).compose(new ActivityLifecycleBinder<>(this))
                .subscribe(new ApiObserver<SheetDetail>(this, true) {
                    @Override
                    public void onHandleSuccess(SheetDetail data) {
                        adapter.setNewData(data.getList());
                    }
                });
    }

    /** The right text: enter or leave edit mode. */
    public void onActionClick() {
        editMode = !editMode;
        getRightText().setText(editMode ? R.string.complete : R.string.edit);
        _$_findCachedViewById(R.id.lltBottom).setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Every row is redrawn because each row's mark depends on editMode.
        adapter.notifyDataSetChanged();
    }

    /**
     * A hit returns the stored view. A miss calls findViewById and stores the result only when it
     * is non-null.
     */
    public final View _$_findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) viewCache.put(id, view);
        }
        return view;
    }
}
