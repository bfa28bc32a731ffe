/*
 * Shows one star's movies in a two-column grid, fetched page by page from ApiClient with the
 * inherited page counter. The refresh and load-more listeners are given this fragment and lead
 * back to loadData. The loading flag is true from the start of a request until either callback
 * runs. Page 1 replaces the adapter's data and turns load-more back on, later pages append, and a
 * page shorter than 10 ends paging and adds a footer.
 */
package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.AppRefreshFragment;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Movies;

import api.ApiClient;
import api.ApiObserver;
import app.cache.listener.StarMovieLoadMoreListener;
import app.cache.listener.StarMovieRefreshListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** A star's movies (argument "id"), 10 a page; the last page ends with a footer. */
public class StarMovieListFragment extends AppRefreshFragment {
    /**
     * Set true when loadData starts a request and false in both the success and the error
     * callback, so other code can tell whether a request is in flight.
     */
    public boolean loading;
    public MovieAdapter adapter;

    /**
     * Stores the star id under "id". loadData reads it through requireArguments, so a fragment
     * built without this factory throws there.
     */
    public static StarMovieListFragment newInstance(String id) {
        StarMovieListFragment fragment = new StarMovieListFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    public void initRecycler() {
        getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new MovieAdapter();
        adapter.bindToRecyclerView(getRecyclerView());
        // Refresh and load-more go to listeners that hold this fragment, so they can reach its
        // page counter and loadData.
        getSmartRefresh().setOnRefreshListener(new StarMovieRefreshListener(this));
        getSmartRefresh().setOnLoadMoreListener(new StarMovieLoadMoreListener(this));
    }

    @Override
    public void loadData() {
        loading = true;
        ApiClient.get().getStarMovies(requireArguments().getString("id"), page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new ApiObserver<ListEntity<Movies>>(getActivity(), true) {
                    @Override
                    public void onHandleSuccess(ListEntity<Movies> data) {
                        loading = false;
                        // Both indicators are finished whichever gesture started the request,
                        // because one callback serves refresh and load-more alike.
                        getSmartRefresh().finishRefresh();
                        getSmartRefresh().finishLoadMore();
                        // Page 1 is a first load or a refresh: it clears a no-more state left by
                        // an earlier short page, then replaces the list instead of appending to
                        // it.
                        if (page == 1) {
                            getSmartRefresh().setNoMoreData(false);
                            adapter.setNewData(data.getList());
                        } else {
                            adapter.addData(data.getList());
                        }
                        // Fewer than 10 items marks the last page: 7 items on page 3 stops
                        // load-more and appends the no-more footer. Exactly 10 leaves load-more
                        // on, so the next page may come back empty.
                        if (data.getList().size() < 10) {
                            getSmartRefresh().finishLoadMoreWithNoMoreData();
                            TextView footer = new TextView(getContext());
                            footer.setText(R.string.no_more_data);
                            adapter.addFooterView(footer);
                        }
                    }

                    @Override
                    public void onHandleError(String msg) {
                        // On an error the flag is cleared and both indicators stop so the user can
                        // pull again. The adapter keeps the data it already shows.
                        super.onHandleError(msg);
                        loading = false;
                        getSmartRefresh().finishRefresh();
                        getSmartRefresh().finishLoadMore();
                    }
                });
    }
}
