/*
 * Builds the recharge list at runtime. A RecyclerView is added into the frame layout, bound to an
 * adapter of GiftConfig rows that show title and price, and filled once from the gift list
 * request. Tapping a row first fetches the payment types and then opens a PayTypeDialog for that
 * row's price, id and title, with those types attached. The toolbar's back button and right text
 * get their click handlers here, and MyVipActivity reuses this whole setup through super.onCreate.
 */
package com.ralrenia.cache.ui.page.vip;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ClickDispatcher;
import com.ralrenia.cache.bean.GiftConfig;
import com.ralrenia.cache.bean.RechargeListData;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import api.ApiObserver;
import ui.dialog.PayTypeDialog;

/** The recharge page: the gold and VIP goods with their price; a tap chooses how to pay for one
 * among the server's payment methods. The right text opens the recharge orders. */
@Route(path = "/pay/rechargeGold")
public class RechargeActivity extends BaseActivity {
    public BaseQuickAdapter<GiftConfig, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_frame);
        initToolbarStatus();
        setToolBarTitle(getString(R.string.recharge_title));
        findViewById(R.id.btnBack).setOnClickListener(new ClickDispatcher(28, this));
        getRightText().setText("充值记录");
        getRightText().setOnClickListener(new app.renvavan.NavigationClickListener(10));
        // The list view is created in code and added as the only child set up here inside
        // frameLayout.
        RecyclerView goods = new RecyclerView(this);
        goods.setLayoutManager(new LinearLayoutManager(this));
        ((FrameLayout) findViewById(R.id.frameLayout)).addView(goods);
        adapter = new BaseQuickAdapter<GiftConfig, BaseViewHolder>(R.layout.item_mine_menu, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, GiftConfig item) {
                // Example: a title "Gold" with price 30 reads "Gold  ￥30", with two spaces before
                // the sign.
                helper.setText(R.id.tv_title, item.getTitle() + "  ￥" + item.getPrice());
            }
        };
        adapter.bindToRecyclerView(goods);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // The item is read at tap time, before the request, so the dialog gets the tapped row
            // even if the rows change while the payment types load.
            GiftConfig item = adapter.getItem(position);
            // Payment types are fetched again on every tap, so each dialog gets the server's
            // current list.
            ApiClient.get().getPayTypes().compose(new ActivityLifecycleBinder<>(this)).subscribe(new ApiObserver<List<RechargeListData>>(this, true) {
                @Override
                public void onHandleSuccess(List<RechargeListData> types) {
                    PayTypeDialog dialog = new PayTypeDialog(item.getPrice(), item.getId(), item.getTitle(), "");
                    // The types are handed over through the field, not the constructor, so they
                    // are set before show.
                    dialog.payTypes = types;
                    dialog.show(getSupportFragmentManager(), "pay");
                }
            });
        });
        ApiClient.get().getGiftList().compose(new ActivityLifecycleBinder<>(this)).subscribe(new ApiObserver<List<GiftConfig>>(this, true) {
            @Override
            public void onHandleSuccess(List<GiftConfig> data) {
                // setNewData replaces the rows rather than adding to them, so a repeated load does
                // not duplicate the goods.
                adapter.setNewData(data);
            }
        });
    }
}
