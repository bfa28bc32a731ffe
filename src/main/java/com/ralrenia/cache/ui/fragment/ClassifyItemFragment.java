package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.BaseImmersionFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.ApiClient;
import app.cache.listener.ClassifyListCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** One category's movies (arguments "category" id and "type" sort), pageSize a page. */
public class ClassifyItemFragment extends BaseImmersionFragment {
    public SmartRefreshLayout refreshLayout;
    public int page = 1;
    public int pageSize = 6;
    public MovieAdapter adapter;
    public LoadService loadService;

    public static ClassifyItemFragment newInstance(int category, String type) {
        ClassifyItemFragment fragment = new ClassifyItemFragment();
        Bundle args = new Bundle();
        args.putInt("category", category);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_star_list, container, false);
        refreshLayout = root.findViewById(R.id.mRefresh);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new MovieAdapter();
        adapter.bindToRecyclerView(recyclerView);
        refreshLayout.setOnRefreshListener(it -> {
            page = 1;
            loadData(false);
        });
        refreshLayout.setOnLoadMoreListener(it -> {
            page++;
            loadData(false);
        });
        loadService = LoadSir.getDefault().register(refreshLayout, v -> {
            page = 1;
            loadData(true);
        });
        loadData(true);
        return loadService.getLoadLayout();
    }

    public void loadData(boolean showDialog) {
        ApiClient.get().getClassifyList(requireArguments().getInt("category"), requireArguments().getString("type"), page, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new ClassifyListCallback(this, getActivity(), showDialog));
    }
}
