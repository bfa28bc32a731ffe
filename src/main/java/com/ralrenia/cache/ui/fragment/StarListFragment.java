package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.adapter.StarListAdapter;
import com.ralrenia.cache.base.BaseImmersionFragment;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Star;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import api.ApiObserver;
import app.cache.listener.StarItemClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The stars, 20 a page; starList is the adapter's list, kept in step with subscribe events. */
public class StarListFragment extends BaseImmersionFragment {
    public static final int DEFAULT_VALUE = 0;
    public final List<Star> starList = new ArrayList<>();
    public StarListAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_star_list, container, false);
        refreshLayout = root.findViewById(R.id.mRefresh);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new StarListAdapter(starList);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(new StarItemClickListener(adapter, this));
        refreshLayout.setOnRefreshListener(it -> {
            page = 1;
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(it -> {
            page++;
            loadData();
        });
        EventBus.getDefault().register(this);
        loadData();
        return root;
    }

    public void loadData() {
        ApiClient.get().getStarList(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new ApiObserver<ListEntity<Star>>(getActivity(), true) {
                    @Override
                    public void onHandleSuccess(ListEntity<Star> data) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (page == 1) {
                            starList.clear();
                        }
                        starList.addAll(data.getList());
                        adapter.notifyDataSetChanged();
                        if (data.getList().size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onHandleError(String msg) {
                        super.onHandleError(msg);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Subscribe
    public void onSubscribeStateEvent(common.SubscribeStateEvent event) {
        for (Star star : starList) {
            if (star.getId().equals(event.id)) {
                star.setIs_subscrib(event.state);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
