/*
 * Shows a home module's movies in a two-column grid, fetched by module id and type for the
 * inherited page. Paging is handled by PageObserver, which gets this fragment, the adapter and a
 * page size of 10. Instances come from Companion.newInstance, which stores both arguments that
 * loadData reads.
 */
package com.ralrenia.cache.ui.fragment.home.more;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.AppRefreshFragment;
import com.ralrenia.cache.base.PageObserver;

import api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** A home module's ranking (arguments "id" and "type": "2" most played, "3" best liked), 10 a page. */
public class HomeMoreOneFragment extends AppRefreshFragment {
    /**
     * Holds the factory, so callers write HomeMoreOneFragment.Companion.newInstance(id, type).
     */
    public static final Companion Companion = new Companion();
    public MovieAdapter adapter;

    public static final class Companion {
        public HomeMoreOneFragment newInstance(String id, String type) {
            HomeMoreOneFragment fragment = new HomeMoreOneFragment();
            Bundle args = new Bundle();
            args.putString("id", id);
            args.putString("type", type);
            fragment.setArguments(args);
            return fragment;
        }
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
    }

    @Override
    public void loadData() {
        // Both arguments are read again on every load, and the type string goes to the API
        // unchanged.
        ApiClient.get().getHomeMoreList(requireArguments().getString("id"), requireArguments().getString("type"), page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new PageObserver<>(this, adapter, 10));
    }
}
