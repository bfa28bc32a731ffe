/*
 * Lists banks for the user to choose from, using a BankAdapter in a vertical RecyclerView.
 * onCreate wires item clicks and the search field to handlers holding this activity, then requests
 * the bank list from the API and passes the response to BankListObserver, with the stream bound
 * through ActivityLifecycleBinder.
 */
package com.ralrenia.cache.ui.page.withdraw;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import callbacks.BankListObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.adapter.BankAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.page.main.ClickHandler;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;

import dispatch.ItemClickDispatcher;

import java.util.ArrayList;
import java.util.LinkedHashMap;

@Route(path = "/withdraw/bankChose")
public final class BankChoseActivity extends BaseActivity {
    public static final int ZERO = 0;
    public BankAdapter adapter;

    public ArrayList<String> banks = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_bank);
        initImmersionBar(this.findViewById(androidx.media3.cast.R.id.toolbar));
        setToolBarTitle("请选择银行");

        RecyclerView rvList = (RecyclerView) this._$_findCachedViewById(R.id.rv_list);
        // The layout manager is built with the application instance as its context rather than
        // this activity.
        LinearLayoutManager layoutManager = new LinearLayoutManager(PlayerApplication.instance);
        rvList.setLayoutManager(layoutManager);
        this.adapter = new BankAdapter();
        RecyclerView rvList1 = (RecyclerView) this._$_findCachedViewById(R.id.rv_list);
        rvList1.setAdapter(this.adapter);
        BankAdapter bankAdapter = this.adapter;
        if (bankAdapter != null) {
            bankAdapter.setOnItemClickListener(new ItemClickDispatcher(5, this));
        }

        final TextView tvSearch = (TextView) this._$_findCachedViewById(R.id.tv_search);
        tvSearch.setOnClickListener(new ClickHandler(9, this));
        // The request starts only after the adapter and both click handlers are in place.
        ApiClient.getService().getBankList().compose(new ActivityLifecycleBinder<>(this)).subscribe(new BankListObserver(this));
    }

    public final LinkedHashMap cachedViews = new LinkedHashMap();

    /**
     * Caches views by id after the first successful findViewById; misses are not stored, so a
     * missing id is searched again and returns null each time.
     */
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap _$_findViewCache = this.cachedViews;
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                _$_findViewCache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

}
