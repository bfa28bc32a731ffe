/*
 * Lists the authors the user follows in a single column, each row showing the nick name and a
 * button labelled from the attention flag. loadData fetches the whole list in one getFollowAuthors
 * request and replaces the adapter's data. Because there is no paging, load-more is turned off,
 * and pull-to-refresh through FollowRefreshListener is the only reload besides the first one from
 * onCreateView. Button taps go to FollowOrIntroClickListener with this fragment.
 */
package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseImmersionFragment;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.dc.AttentionData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import api.ApiClient;
import api.ApiObserver;
import app.cache.listener.FollowOrIntroClickListener;
import app.cache.listener.FollowRefreshListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The authors the user follows; a row's button follows or stops following. */
public class FollowVideoAuthorFragment extends BaseImmersionFragment {
    public BaseQuickAdapter<AttentionData, BaseViewHolder> adapter;
    public SmartRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_star_list, container, false);
        refreshLayout = root.findViewById(R.id.mRefresh);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with an empty list, so the adapter can be bound before any data arrives.
        adapter = new BaseQuickAdapter<AttentionData, BaseViewHolder>(R.layout.item_star, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, AttentionData item) {
                helper.setText(R.id.tv_name, item.getNick_name());
                // attention true shows has_follow; false shows follow.
                helper.setText(R.id.btnAction, item.getAttention() ? R.string.has_follow : R.string.follow);
                // Registering the child click is what sends btnAction taps to the
                // OnItemChildClickListener set below; without it the button's taps would reach no
                // listener.
                helper.addOnClickListener(R.id.btnAction);
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(new FollowOrIntroClickListener(this, 0));
        // One request returns the full list, so there is no further page to load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new FollowRefreshListener(this));
        // Called after refreshLayout and adapter are assigned, because the request's callbacks use
        // both.
        loadData();
        return root;
    }

    public void loadData() {
        ApiClient.get().getFollowAuthors().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new ApiObserver<ListEntity<AttentionData>>(getActivity(), true) {
                    @Override
                    public void onHandleSuccess(ListEntity<AttentionData> data) {
                        // Called on success and on error, so the pull-to-refresh indicator stops
                        // whichever way the request ends.
                        refreshLayout.finishRefresh();
                        // setNewData replaces the rows, so after a refresh the list matches the
                        // server's latest answer instead of growing.
                        adapter.setNewData(data.getList());
                    }

                    @Override
                    public void onHandleError(String msg) {
                        // super keeps ApiObserver's own error handling; this override only adds
                        // stopping the refresh indicator.
                        super.onHandleError(msg);
                        refreshLayout.finishRefresh();
                    }
                });
    }
}
