/*
 * Shows the user's exchange records as a paged list with pull-to-refresh, load-more and a
 * tap-to-reload empty screen. onCreate wires the views, registers the refresh layout with LoadSir
 * and makes the first request. onRefresh, onLoadMore and onReload each set the shared `page` field
 * and then call loadRecords. loadRecords fetches that page, replaces the adapter's rows on page 1
 * and appends them on later pages. It switches to the empty callback when the request fails or the
 * adapter holds no rows.
 */
package com.ralrenia.cache.ui.page.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.search.ScreenClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.ralrenia.cache.adapter.GiftInfoAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.status.EmptyCallback;
import ui.dialog.ClickListenerAdapter;

import java.util.Collection;
import java.util.LinkedHashMap;

import api.ApiClient;
import api.ApiObserver;

@Route(path = "/activity/exchangeCenter")
public final class ExchangeCenterActivity extends BaseActivity implements OnRefreshLoadMoreListener, Callback.OnReloadListener {
    public static final int DEFAULT_INDEX = 0;
    public GiftInfoAdapter adapter;
    public LoadService<?> loadService;
    /**
     * 1-based page number read by loadRecords; the value 1 means replace the list rather than
     * append to it.
     */
    public int page = 1;
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * A response with fewer rows than this is taken as the last page.
     */
    public final int pageSize = 10;

    public final void loadRecords() {
        ApiClient.getInstance().getExchangeList(page,pageSize,"me").compose(new ActivityLifecycleBinder(this)).subscribe(new ApiObserver<ListEntity>(this,false) {
            @Override
            public void onHandleError(String str) {
                // Any failure, on any page, shows the empty callback over the refresh layout.
                LoadService<?> loadService2 = loadService;
                if (loadService2 != null) {
                    loadService2.showCallback(EmptyCallback.class);
                }
            }

            // Stops both the refresh and the load-more indicators, since one callback serves both
            // gestures, then shows the list content.
            @Override
            public void onHandleSuccess(ListEntity list) {
                ((SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh)).finishRefresh();
                ((SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh)).finishLoadMore();
                LoadService<?> loadService2 = loadService;
                boolean noRows = true;
                if (loadService2 != null) {
                    loadService2.showSuccess();
                }
                // Later pages are appended; page 1 replaces the rows, so a refresh drops what was
                // shown.
                if (page != 1) {
                    GiftInfoAdapter giftInfoAdapter = adapter;
                    if (giftInfoAdapter != null) {
                        giftInfoAdapter.addData(list.getList());
                    }
                }else {
                    GiftInfoAdapter giftInfoAdapter2 = adapter;
                    if (giftInfoAdapter2 != null) {
                        giftInfoAdapter2.setNewData(list.getList());
                    }
                }
                // E.g. a page returning 4 rows turns load-more off with the no-more-data footer. A
                // full page of 10 keeps it on, so a list of exactly 20 rows needs a third request
                // that returns 0 rows.
                if (list.getList().size() < pageSize) {
                    ((SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh)).finishLoadMoreWithNoMoreData();
                }
                GiftInfoAdapter giftInfoAdapter3 = adapter;
                Collection data = giftInfoAdapter3 != null ? giftInfoAdapter3.getData() : null;
                // Tests the adapter's whole data set, not just this page, so an empty later page
                // keeps earlier rows on screen.
                if (!(data == null || data.isEmpty())) {
                    noRows = false;
                }
                if (noRows) {
                    LoadService<?> loadService3 = loadService;
                    if (loadService3 != null) {
                        loadService3.showCallback(EmptyCallback.class);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_packet_record);
        // Passing this as the reload listener makes a tap on a LoadSir callback screen call
        // onReload.
        loadService = LoadSir.getDefault().register(_$_findCachedViewById(R.id.mRefresh), this);
        initImmersionBar(findViewById(R.id.toolbar));
        setToolBarTitle(getString(R.string.exchange_detail));
        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(this));
        // Set before the first loadRecords call, whose callbacks null-check this field.
        adapter = new GiftInfoAdapter();
        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).setAdapter(adapter);
        loadRecords();
        ((ImageView) _$_findCachedViewById(R.id.btnBack)).setOnClickListener(new ScreenClicks(17,this));
        ((TextView) _$_findCachedViewById(R.id.tv_confirm)).setOnClickListener(new ClickListenerAdapter(19,this));
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh)).setOnRefreshLoadMoreListener(this);

    }

    // Caches view lookups by id
    public final View _$_findCachedViewById(int i) {
        // Returns the cached view, or looks the id up and caches it; a lookup that yields null is
        // not cached, so it is repeated on the next call.
        View findViewById;
        LinkedHashMap linkedHashMap = viewCache;
        Integer valueOf = Integer.valueOf(i);
        View view = (View) linkedHashMap.get(valueOf);
        if (view == null && (findViewById = findViewById(i)) != null) {
            linkedHashMap.put(valueOf, findViewById);
            return findViewById;
        }
        return view;
    }

    // Pull to refresh: reload from the first page
    @Override
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        page = 1;
        loadRecords();
    }

    // Load more: fetch the next page
    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadRecords();
    }


    @Override
    public void onReload(View v) {
        // Tapping the empty screen restarts from page 1 and replaces the list.
        page = 1;
        loadRecords();
    }
}
