/*
 * Shows the watch history from getHistory in a list backed by HistoryMvListAdapter, with selection
 * kept on each CacheMovie's selected flag. The select-all checkbox writes that flag on every
 * loaded item. delete collects the flagged mids and sends them in one comma-joined request. A
 * successful delete resets the checkbox and reloads the whole list. Views are looked up through
 * the memoizing _$_findCachedViewById.
 */
package com.ralrenia.cache.ui.page.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.adapter.HistoryMvListAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.CacheMovie;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import api.ApiClient;
import api.ApiObserver;

/**
 * The movies the user has opened, latest first. The right text switches edit mode, in which
 * favor_all_t selects all and the delete button removes the selected ones.
 */
@Route(path = "/my/myWatchMovieHistory")
public class BrowseHistoryActivity extends BaseActivity {
    public HistoryMvListAdapter adapter;
    /** The confirm before deleting the selected movies; built on the first delete. */
    public android.app.Dialog deleteDialog;
    /**
     * Holds only non-null lookups, keyed by view id.
     */
    private final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_history);
        initToolbarStatus();
        setToolBarTitle(getString(R.string.mine_history));
        getRightText().setText(R.string.edit);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryMvListAdapter();
        adapter.bindToRecyclerView(list);
        adapter.setOnItemClickListener(new app.cache.listener.SwitchItemClickListener(adapter, 2, this));
        getRightText().setOnClickListener(new com.google.android.material.search.ViewClicks(21, this));
        CheckBox all = (CheckBox) _$_findCachedViewById(R.id.favor_all_t);
        // Applies the checkbox's new state to every loaded item, so unchecking it clears all
        // selections. The label then switches between its two texts to match the new state.
        all.setOnClickListener(v -> {
            for (CacheMovie movie : adapter.getData()) {
                movie.setSelected(all.isChecked());
            }
            all.setText(all.isChecked() ? "取消全选" : "全选");
            // A full refresh is needed because every row's selection may have changed.
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_delete).setOnClickListener(new com.ralrenia.cache.base.ClickDispatcher(22, this));
        loadData();
    }

    /**
     * The first lookup for an id searches the view tree; later lookups return the stored view. An
     * id that is not found is searched for again next time.
     */
    public View _$_findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    public void loadData() {
        ApiClient.get().getHistory().compose(new ActivityLifecycleBinder<>(this))
                .subscribe(new ApiObserver<ListEntity<CacheMovie>>(this, true) {
                    @Override
                    public void onHandleSuccess(ListEntity<CacheMovie> data) {
                        // Replaces the whole list; the same path serves the first load and the
                        // reload after a delete.
                        adapter.setNewData(data.getList());
                    }
                });
    }

    /**
     * Selected items with mids 12 and 30 produce one request carrying "12,30". With nothing
     * selected, no request is sent.
     */
    public void delete() {
        List<String> ids = new ArrayList<>();
        for (CacheMovie movie : adapter.getData()) {
            if (movie.isSelected()) {
                ids.add(movie.getMid());
            }
        }
        if (ids.isEmpty()) {
            return;
        }
        ApiClient.get().deleteHistory(String.join(",", ids)).compose(new ActivityLifecycleBinder<>(this))
                .subscribe(new ApiObserver<Object>(this, true) {
                    @Override
                    public void onHandleSuccess(Object data) {
                        // The checkbox is reset and relabeled by hand, because setChecked does not
                        // fire the click listener that normally updates the label.
                        CheckBox all = (CheckBox) _$_findCachedViewById(R.id.favor_all_t);
                        all.setChecked(false);
                        all.setText("全选");
                        // Reloads instead of removing items locally, so the list shows the
                        // server's state after the delete.
                        loadData();
                    }
                });
    }
}
