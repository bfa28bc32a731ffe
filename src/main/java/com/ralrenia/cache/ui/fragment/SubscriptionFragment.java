package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.BaseImmersionFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.ApiClient;
import app.cache.listener.SubscriptionListCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The movies of what the user subscribes to, 20 a page; the last page ends with footerTip. */
public class SubscriptionFragment extends BaseImmersionFragment {
    public static final int initFlag = 0;
    public SmartRefreshLayout refreshLayout;
    public int page = 1;
    public MovieAdapter adapter;
    public View dataView;
    public RecyclerView listView;
    public String footerTip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_star_list, container, false);
        refreshLayout = root.findViewById(R.id.mRefresh);
        listView = root.findViewById(R.id.recyclerView);
        dataView = listView;
        footerTip = getString(R.string.no_more_data);
        listView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new MovieAdapter();
        adapter.bindToRecyclerView(listView);
        refreshLayout.setOnRefreshListener(it -> {
            page = 1;
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(it -> {
            page++;
            loadData();
        });
        loadData();
        return root;
    }

    public void loadData() {
        ApiClient.get().getSubscriptionList(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new SubscriptionListCallback(this, getActivity()));
    }
}
