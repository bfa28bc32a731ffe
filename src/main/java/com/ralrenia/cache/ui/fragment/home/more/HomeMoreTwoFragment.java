/*
 * Shows a home module's latest movies in a two-column grid. It always asks the same list endpoint
 * as HomeMoreOneFragment for type "1". PageObserver handles paging with a page size of 10. A cover
 * tap goes to ProductItemClickListener with this fragment, whose public statistics fields it can
 * read.
 */
package com.ralrenia.cache.ui.fragment.home.more;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.AppRefreshFragment;
import com.ralrenia.cache.base.PageObserver;

import api.ApiClient;
import app.cache.listener.ProductItemClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A home module's latest movies (arguments "categoryName", "subCategoryName", "id", "pic_type"),
 * 10 a page; the page and section names are what a cover tap reports.
 */
public class HomeMoreTwoFragment extends AppRefreshFragment {
    public MovieAdapter adapter;
    public String statisticsPage;
    public String statisticsSection;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    public void initRecycler() {
        // Read once while the list is set up, so the arguments must be set before the view is
        // built; "id" is read again on every load.
        statisticsPage = requireArguments().getString("categoryName");
        statisticsSection = requireArguments().getString("subCategoryName");
        getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new MovieAdapter();
        adapter.bindToRecyclerView(getRecyclerView());
        adapter.setOnItemClickListener(new ProductItemClickListener(2, this));
    }

    @Override
    public void loadData() {
        ApiClient.get().getHomeMoreList(requireArguments().getString("id"), "1", page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new PageObserver<>(this, adapter, 10));
    }
}
