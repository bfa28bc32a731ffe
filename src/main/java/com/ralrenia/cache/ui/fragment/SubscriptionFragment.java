/*
 * Lists movies from the user's subscriptions in a two-column grid and pages with the inherited
 * page counter. loadData only sends the request; the response goes to SubscriptionListCallback,
 * which receives this fragment. The fragment exposes its refresh layout, list, adapter, data view
 * and footer text as public fields, all set in initRecycler, so initRecycler must run before any
 * response is handled.
 */
package com.ralrenia.cache.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.AppRefreshFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.ApiClient;
import app.cache.listener.SubscriptionListCallback;
import app.ui.listener.RouteClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The movies of what the user subscribes to, 20 a page; the last page ends with footerTip. With
 * none, the page offers the hot videos of every category.
 */
public class SubscriptionFragment extends AppRefreshFragment {
    public SmartRefreshLayout refreshLayout;
    public MovieAdapter adapter;
    public View dataView;
    public RecyclerView listView;
    public String footerTip;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subscription;
    }

    @Override
    public void initRecycler() {
        refreshLayout = getSmartRefresh();
        listView = getRecyclerView();
        // dataView refers to the refresh layout itself, not to a separate view.
        dataView = refreshLayout;
        findViewById(R.id.btn_go_classify).setOnClickListener(new RouteClickListener(6));
        // The footer text is resolved once here, while a context is available, so it can be read
        // later as a plain string.
        footerTip = getString(R.string.no_more_data);
        listView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new MovieAdapter();
        adapter.bindToRecyclerView(listView);
    }

    @Override
    public void loadData() {
        ApiClient.get().getSubscriptionList(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new SubscriptionListCallback(this, getActivity()));
    }
}
