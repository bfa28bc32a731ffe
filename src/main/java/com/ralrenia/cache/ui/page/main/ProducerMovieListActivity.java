/*
 * Lists a producer's movies in a two-column grid, fetched page by page from getProducerMovies with
 * the producer id extra. The page field is shared between the load-more listener, which increments
 * it before each fetch, and loadData, which sends it. Pull-to-refresh is turned off, so pages are
 * only ever appended, never replaced.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.ApiClient;
import api.ApiObserver;

/** A producer's movies (extras "id", "name"), 20 a page by load-more; a card opens the movie. */
@Route(path = "/producer/producerMovieList")
public class ProducerMovieListActivity extends BaseActivity {
    public MovieAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * One-based page number of the most recent request; it only grows.
     */
    public int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_producer_movies);
        initToolbarStatus();
        setToolBarTitle(getIntent().getStringExtra("name"));
        refreshLayout = findViewById(R.id.mRefresh);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MovieAdapter();
        adapter.bindToRecyclerView(list);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Incremented before the request, so loadData sends the next page number: 2 on the
            // first load-more, 3 on the second.
            page++;
            loadData();
        });
        loadData();
    }

    public void loadData() {
        // The page size of 20 here must match the 20 in the short-page check below.
        ApiClient.get().getProducerMovies("", "", "", getIntent().getStringExtra("id"), page, 20).compose(new ActivityLifecycleBinder<>(this))
                .subscribe(new ApiObserver<ListEntity<Movies>>(this, true) {
                    @Override
                    public void onHandleSuccess(ListEntity<Movies> data) {
                        refreshLayout.finishLoadMore();
                        adapter.addData(data.getList());
                        // A page shorter than 20, for example 7 items, is taken as the last one
                        // and stops further load-more. A page of exactly 20 still allows another
                        // request, even if that request comes back empty.
                        if (data.getList().size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
