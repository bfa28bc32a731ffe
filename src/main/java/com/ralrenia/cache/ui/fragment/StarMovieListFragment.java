package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import app.cache.listener.StarMovieLoadMoreListener;
import app.cache.listener.StarMovieRefreshListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** A star's movies (argument "id"), 10 a page; the last page ends with a footer. */
public class StarMovieListFragment extends BaseImmersionFragment {
    public int page = 1;
    public boolean loading;
    public MovieAdapter adapter;
    public SmartRefreshLayout refreshLayout;

    public static StarMovieListFragment newInstance(String id) {
        StarMovieListFragment fragment = new StarMovieListFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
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
        refreshLayout.setOnRefreshListener(new StarMovieRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new StarMovieLoadMoreListener(this));
        loadData();
        return root;
    }

    public void loadData() {
        loading = true;
        ApiClient.get().getStarMovies(requireArguments().getString("id"), page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new ApiObserver<ListEntity<Movies>>(getActivity(), true) {
                    @Override
                    public void onHandleSuccess(ListEntity<Movies> data) {
                        loading = false;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (page == 1) {
                            refreshLayout.setNoMoreData(false);
                            adapter.setNewData(data.getList());
                        } else {
                            adapter.addData(data.getList());
                        }
                        if (data.getList().size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            TextView footer = new TextView(getContext());
                            footer.setText(R.string.no_more_data);
                            adapter.addFooterView(footer);
                        }
                    }

                    @Override
                    public void onHandleError(String msg) {
                        super.onHandleError(msg);
                        loading = false;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }
}
