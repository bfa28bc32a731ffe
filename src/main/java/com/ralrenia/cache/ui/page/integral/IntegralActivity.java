/*
 * Lists the redeemable points goods in a RecyclerView placed in the layout's frameLayout, and a
 * row tap opens an IntegralDialog for that good. The dialog hands the chosen quantity to redeem,
 * which posts it; on success the dialog, found again by its integral tag, is dismissed, a toast is
 * shown and the goods are loaded again so the list reflects the redemption.
 */
package com.ralrenia.cache.ui.page.integral;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.search.ViewClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.adapter.IntegralGoodsAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.GiftInfo;
import com.ralrenia.cache.dc.IntegralListData;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import com.ralrenia.cache.utils.SingleToast;

import java.util.List;

import api.ApiClient;
import api.ApiObserver;
import kotlin.Unit;
import ui.dialog.IntegralDialog;

/** The points page: the integral goods; a row's dialog redeems the quantity chosen. */
@Route(path = "/activity/integral", extras = 1)
public class IntegralActivity extends BaseActivity {
    /**
     * Created with the activity and bound to the list in onCreate; loadGoods replaces its data on
     * each load.
     */
    public final IntegralGoodsAdapter adapter = new IntegralGoodsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_frame);
        initToolbarStatus();
        setToolBarTitle(getString(R.string.integral_title));
        findViewById(R.id.btnBack).setOnClickListener(new ViewClicks(15, this));
        // The RecyclerView is created in code and added to frameLayout, which serves as its
        // container.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        ((FrameLayout) findViewById(R.id.frameLayout)).addView(list);
        adapter.bindToRecyclerView(list);
        // The callback reads the item again at the tapped position when the quantity comes back,
        // and returns Unit because IntegralDialog takes a Kotlin function; the integral tag given
        // to show is how redeem finds this dialog later.
        adapter.setOnItemClickListener((baseAdapter, v, position) -> new IntegralDialog(adapter.getItem(position), num -> {
            redeem(adapter.getItem(position).getId(), num);
            return Unit.INSTANCE;
        }).show(getSupportFragmentManager(), "integral"));
        loadGoods();
    }

    public void loadGoods() {
        ApiClient.get().getIntegralGoods().compose(new ActivityLifecycleBinder<>(this)).subscribe(new ApiObserver<List<IntegralListData>>(this, true) {
            @Override
            public void onHandleSuccess(List<IntegralListData> data) {
                adapter.setNewData(data);
            }
        });
    }

    /** A refusal (库存不足, 积分不足, 金币不足) is the server's message, shown by ApiObserver. */
    public void redeem(String id, int num) {
        // A refusal arrives as an error and leaves the dialog open, since only the success branch
        // dismisses it.
        ApiClient.get().integralRedeem(id, num).compose(new ActivityLifecycleBinder<>(this)).subscribe(new ApiObserver<GiftInfo>(this, true) {
            @Override
            public void onHandleSuccess(GiftInfo data) {
                ((DialogFragment) getSupportFragmentManager().findFragmentByTag("integral")).dismiss();
                SingleToast.show(IntegralActivity.this, getString(R.string.integral_redeemed));
                loadGoods();
            }
        });
    }
}
