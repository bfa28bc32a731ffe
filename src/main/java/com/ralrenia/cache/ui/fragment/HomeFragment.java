package com.ralrenia.cache.ui.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.AppFragment;
import com.ralrenia.cache.bean.Category;
import com.ralrenia.cache.bean.ListEntity;

import java.util.ArrayList;

import api.ApiClient;
import api.ApiObserver;
import home.ItemActionHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The home tab: a module per category, each with its "more".
 */
public class HomeFragment extends AppFragment {
    public BaseQuickAdapter<Category, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_tab_title)).setText(R.string.tab_home);
        findViewById(R.id.iv_service).setVisibility(android.view.View.VISIBLE);
        findViewById(R.id.iv_service).setOnClickListener(new com.google.android.material.search.h_2(10, this));
        RecyclerView modules = (RecyclerView) findViewById(R.id.recyclerView);
        modules.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<Category, BaseViewHolder>(R.layout.item_star, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Category item) {
                helper.setText(R.id.tv_name, item.getTitle());
                helper.setText(R.id.btnAction, R.string.home_more);
                helper.addOnClickListener(R.id.btnAction);
            }
        };
        adapter.bindToRecyclerView(modules);
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            Category module = adapter.getItem(position);
            new ItemActionHandler(module.getTitle()).openModule(view.getContext(), module.getTitle(), module.getId(), 0);
        });
        ApiClient.get().getCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new ApiObserver<ListEntity<Category>>(getActivity(), false) {
                    @Override
                    public void onHandleSuccess(ListEntity<Category> data) {
                        adapter.setNewData(data.getList());
                    }
                });
    }
}
