package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.adapter.ProductAdapter;
import com.ralrenia.cache.base.BaseImmersionFragment;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.ProductData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.ApiClient;
import api.ApiObserver;
import app.cache.listener.ProductSubscribeCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import router.RouterNavigator;

/** The producers, 20 a page; a row's button subscribes to the producer or stops. */
public class ProductListFragment extends BaseImmersionFragment {
    public ProductAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_star_list, container, false);
        refreshLayout = root.findViewById(R.id.mRefresh);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ProductAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            if (PlayerApplication.Companion.needLogin()) {
                RouterNavigator.navigate("/app/login");
                return;
            }
            ProductData product = adapter.getItem(position);
            ApiClient.get().subscribeProduct(product.getId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                    .subscribe(new ProductSubscribeCallback(product, this, position, getActivity()));
        });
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
        ApiClient.get().getProducerList(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new ApiObserver<ListEntity<ProductData>>(getActivity(), true) {
                    @Override
                    public void onHandleSuccess(ListEntity<ProductData> data) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (page == 1) {
                            adapter.setNewData(data.getList());
                        } else {
                            adapter.addData(data.getList());
                        }
                        if (data.getList().size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
