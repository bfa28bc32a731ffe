/*
 * Shows the user's recharge gifts and the gift list in one RecyclerView, and lets a tapped gift
 * open in a dialog. onCreate sets up the list with an empty adapter, then subscribes two
 * observers, one per request, each given this activity; two click listeners are attached last. The
 * `actions` host reacts to a gift being opened by showing a toast, clearing the adapter and
 * repeating both requests.
 */
package com.ralrenia.cache.ui.page.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.search.ViewClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.adapter.GiftConfigAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.MySignInEntity;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import com.ralrenia.cache.utils.SingleToast;

import app.cache.listener.MineActions;
import app.renvavan.NavigationClickListener;
import app.ui.listener.GridSpacingDecoration;
import callbacks.GiftListObserver;
import callbacks.GiftRechargeObserver;

import api.ApiClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;

@Route(path = "/activity/RechargeGift")
public final class RechargeGiftActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Holds rows of more than one type; the click handler acts only on RechargeGiftList items.
     */
    public GiftConfigAdapter adapter;
    /** Opens the red packet's gift; once opened, the toast and the list again. This page signs nobody in. */
    public final MineActions actions = new MineActions(new MineActions.Host() {
        @Override
        public void showSignIn(MySignInEntity entity) {
        }

        @Override
        public void onRechargeGiftOpened() {
            SingleToast.show(RechargeGiftActivity.this, getString(R.string.gift_opened));
            // Empties the list before both requests are repeated, so the old rows are gone while
            // the requests are pending.
            adapter.setNewData(new ArrayList());
            ApiClient.getInstance().getRechargeGifts().compose(new ActivityLifecycleBinder(RechargeGiftActivity.this)).subscribe(new GiftRechargeObserver(RechargeGiftActivity.this));
            ApiClient.getInstance().getGiftList().compose(new ActivityLifecycleBinder(RechargeGiftActivity.this)).subscribe(new GiftListObserver(RechargeGiftActivity.this));
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_give);
        initImmersionBar();
        ((RecyclerView) _$_findCachedViewById(R.id.rv)).setLayoutManager(new LinearLayoutManager(this));
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(3, 1);
        ((RecyclerView) _$_findCachedViewById(R.id.rv)).addItemDecoration(gridSpacingDecoration);
        // Starts with an empty list; rows come later through the observers below, which are given
        // this activity.
        adapter = new GiftConfigAdapter(new ArrayList());
        ((RecyclerView) _$_findCachedViewById(R.id.rv)).setAdapter(adapter);
        // A gift of the user's opens its red packet, with the code to copy.
        adapter.setOnItemClickListener((a, v, position) -> {
            // Taps on rows of any other type are ignored.
            if (!(adapter.getItem(position) instanceof com.ralrenia.cache.bean.RechargeGiftList)) return;
            app.ui.popup.RechargeGiftDialog dialog = new app.ui.popup.RechargeGiftDialog();
            // The tapped gift is placed in the dialog's public field before the dialog is shown
            // under the tag "gift".
            dialog.gift = (com.ralrenia.cache.bean.RechargeGiftList) adapter.getItem(position);
            dialog.show(getSupportFragmentManager(), "gift");
        });
        // The two requests run independently and may finish in either order; each observer holds a
        // reference to this activity.
        ApiClient.getInstance().getRechargeGifts().compose(new ActivityLifecycleBinder(this)).subscribe(new GiftRechargeObserver(this));
        ApiClient.getInstance().getGiftList().compose(new ActivityLifecycleBinder(this)).subscribe(new GiftListObserver(this));
        ((ImageView) _$_findCachedViewById(R.id.iv_back)).setOnClickListener(new ViewClicks(12,this));
        ((Button) _$_findCachedViewById(R.id.btn_go_Recharge)).setOnClickListener(new NavigationClickListener(6));
    }

    // Caches view lookups by id
    public final View _$_findCachedViewById(int i) {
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
}
