/*
 * Shows the movies for one tag id in a two-column grid, wrapped by a LoadSir LoadService that
 * switches the list between content, empty and error states. loadData is public so the retry
 * listener registered with the service can call it again. Each call replaces the whole list rather
 * than appending to it. TagResultActivity reuses all of this by rewriting the intent extras before
 * this onCreate reads them.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;

import api.ApiClient;
import api.ApiObserver;
import app.status.EmptyCallback;
import app.status.ErrorCallback;
import app.ui.action.RetryReloadListener;

/** The movies with a tag (extras "tag" the title, "tag_id"); a failed load is retried by a tap. */
public class TagFilterActivity extends BaseActivity {
    public MovieAdapter adapter;
    public LoadService loadService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        initToolbarStatus();
        setToolBarTitle(getIntent().getStringExtra("tag"));
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MovieAdapter();
        adapter.bindToRecyclerView(list);
        // Registration must follow bindToRecyclerView and come before loadData, because the
        // response callbacks below use loadService.
        loadService = LoadSir.getDefault().register(list, new RetryReloadListener(1, this));
        loadData();
    }

    public void loadData() {
        ApiClient.get().getTagMovies(getIntent().getStringExtra("tag_id")).compose(new ActivityLifecycleBinder<>(this))
                .subscribe(new ApiObserver<ListEntity<Movies>>(this, true) {
                    @Override
                    public void onHandleSuccess(ListEntity<Movies> data) {
                        // setNewData replaces rather than appends, so a retry after an error does
                        // not duplicate items.
                        adapter.setNewData(data.getList());
                        // An empty response still clears the adapter first, then covers the list
                        // with the empty state.
                        if (data.getList().isEmpty()) {
                            loadService.showCallback(EmptyCallback.class);
                        } else {
                            loadService.showSuccess();
                        }
                    }

                    @Override
                    public void onHandleError(String msg) {
                        // The base error handling runs first, then the error state is shown over
                        // the list.
                        super.onHandleError(msg);
                        loadService.showCallback(ErrorCallback.class);
                    }
                });
    }
}
