/*
 * Shows the user's recharge orders, one line each with the order number, goods id and a paid or
 * unpaid label. reload hides the retry text, fetches the whole list in one request and replaces
 * the adapter's data; on failure it shows the retry text again. A tap on that text goes to a
 * ViewClicks listener with this fragment. onCreateView makes the first call.
 */
package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.search.ViewClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.RechargeRecord;

import java.util.ArrayList;

import api.ApiClient;
import api.ApiObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The user's recharge orders; when loading fails, a tap on the retry text loads them again. */
public class RechargeHistoryFragment extends Fragment {
    public BaseQuickAdapter<RechargeRecord, BaseViewHolder> adapter;
    /**
     * Must be assigned before reload runs, because reload changes its visibility right away.
     */
    public View retryView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_recharge_history, container, false);
        RecyclerView list = root.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<RechargeRecord, BaseViewHolder>(R.layout.item_tag_pick, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, RechargeRecord item) {
                // Fields are joined with two spaces; for example, order "A1" for goods 7 reads "A1
                // 7  " followed by the recharge_paid or recharge_unpaid text.
                helper.setText(R.id.tv_tag, item.getOrder_no() + "  " + item.getGoods_id() + "  "
                        + getString(item.isPaid() ? R.string.recharge_paid : R.string.recharge_unpaid));
            }
        };
        adapter.bindToRecyclerView(list);
        retryView = root.findViewById(R.id.tv_retry);
        retryView.setOnClickListener(new ViewClicks(11, this));
        // Comes after retryView is assigned, since reload uses it at once.
        reload();
        return root;
    }

    public void reload() {
        // Hidden at the start of every attempt, so it shows only while the latest request has
        // failed.
        retryView.setVisibility(View.GONE);
        ApiClient.get().getRechargeRecords().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ListEntity<RechargeRecord>>(getActivity(), true) {
                    @Override
                    public void onHandleSuccess(ListEntity<RechargeRecord> data) {
                        // setNewData replaces the rows, so a successful retry does not duplicate
                        // earlier ones.
                        adapter.setNewData(data.getList());
                    }

                    @Override
                    public void onHandleError(String msg) {
                        // super keeps ApiObserver's own error handling before the retry text is
                        // shown.
                        super.onHandleError(msg);
                        retryView.setVisibility(View.VISIBLE);
                    }
                });
    }
}
