/*
 * Shows the withdraw options page: a click on the bank row is handled by PageRouteClickListener,
 * and withdraw info requested from the API is handed to WithdrawTypeObserver through
 * ActivityLifecycleBinder. Views come from a per-activity cache filled by _$_findCachedViewById.
 */
package com.ralrenia.cache.ui.page.withdraw;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import api.ApiClient;

import callbacks.WithdrawTypeObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;

import java.util.LinkedHashMap;

import routes.PageRouteClickListener;

@Route(path = "/withdraw/withdrawType", extras = 1)
public final class WithdrawTypeActivity extends BaseActivity {
    public final static int ZERO = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_type);
        initImmersionBar(findViewById(androidx.media3.cast.R.id.toolbar));
        setToolBarTitle("提现");

        final ConstraintLayout layoutCl = (ConstraintLayout) this._$_findCachedViewById(R.id.cl_bank);
        layoutCl.setOnClickListener(new PageRouteClickListener(2));
        ApiClient.getService().getWithdrawInfo().compose(new ActivityLifecycleBinder<>(this)).subscribe(new WithdrawTypeObserver(this));
    }

    public final LinkedHashMap cachedViews = new LinkedHashMap();

    /**
     * Checks the cache first and calls findViewById only on a miss, storing non-null views; absent
     * ids give null and are searched again each time.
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
