package com.ralrenia.cache.ui.fragment.home.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.BaseImmersionFragment;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Movies;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.ApiClient;
import api.ApiObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A home module's latest movies (arguments "categoryName", "subCategoryName", "id", "pic_type"),
 * 10 a page; the page and section names are what a cover tap reports.
 */
public class HomeMoreTwoFragment extends BaseImmersionFragment {
    public static final int DEFAULT_VALUE = 0;
    public MovieAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public int page = 1;
    public String statisticsPage;
    public String statisticsSection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        statisticsPage = requireArguments().getString("categoryName");
        statisticsSection = requireArguments().getString("subCategoryName");
        View root = inflater.inflate(R.layout.fragment_star_list, container, false);
        refreshLayout = root.findViewById(R.id.mRefresh);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new MovieAdapter();
        adapter.bindToRecyclerView(recyclerView);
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
        ApiClient.get().getHomeMoreList(requireArguments().getString("id"), "1", page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new ApiObserver<ListEntity<Movies>>(getActivity(), true) {
                    @Override
                    public void onHandleSuccess(ListEntity<Movies> data) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (page == 1) {
                            adapter.setNewData(data.getList());
                        } else {
                            adapter.addData(data.getList());
                        }
                        if (data.getList().size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
