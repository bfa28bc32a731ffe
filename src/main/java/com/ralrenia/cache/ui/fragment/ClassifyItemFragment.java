/*
 * Shows one category's movies in a two-column grid, loaded page by page from
 * ApiClient.getClassifyList using the category id and type from the arguments. initRecycler binds
 * the adapter and registers the refresh layout with LoadSir, whose retry goes back to page 1.
 * loadData sends the request, and ClassifyListCallback receives the answer together with this
 * fragment and whether to show a dialog.
 */
package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.kingja.loadsir.core.LoadSir;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.AppRefreshFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.ApiClient;
import app.cache.listener.ClassifyListCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** One category's movies (arguments "category" id and "type" sort), pageSize a page. */
public class ClassifyItemFragment extends AppRefreshFragment {
    public SmartRefreshLayout refreshLayout;
    /**
     * Sent as the page size on every request; the page number itself is the inherited page field.
     */
    public int pageSize = 6;
    public MovieAdapter adapter;

    public static ClassifyItemFragment newInstance(int category, String type) {
        ClassifyItemFragment fragment = new ClassifyItemFragment();
        Bundle args = new Bundle();
        args.putInt("category", category);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    public void initRecycler() {
        refreshLayout = getSmartRefresh();
        // Span count 2 puts two movies on each row.
        getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new MovieAdapter();
        adapter.bindToRecyclerView(getRecyclerView());
        // LoadSir wraps refreshLayout, so its state views take the list's place. Its retry resets
        // to page 1 and reloads with the dialog shown.
        loadService = LoadSir.getDefault().register(refreshLayout, v -> {
            page = 1;
            loadData(true);
        });
    }

    /** The first load, made as the view is created, shows the dialog; refresh and load-more do not. */
    @Override
    public void loadData() {
        loadData(!viewCreated);
    }

    public void loadData(boolean showDialog) {
        // Runs on the io scheduler and delivers on the main thread; bindToLifecycle ends the
        // subscription with the lifecycle, so a late answer is not delivered to a destroyed view.
        ApiClient.get().getClassifyList(requireArguments().getInt("category"), requireArguments().getString("type"), page, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new ClassifyListCallback(this, getActivity(), showDialog));
    }
}
