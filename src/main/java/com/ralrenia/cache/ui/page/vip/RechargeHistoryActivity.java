/*
 * Hosts a RechargeHistoryFragment in the shared frame layout under a fixed title, and keeps the
 * added instance in fragment.
 */
package com.ralrenia.cache.ui.page.vip;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.RechargeHistoryFragment;

/** The user's recharge orders, opened from the recharge page. */
@Route(path = "/pay/rechargeGoldHistory")
public class RechargeHistoryActivity extends BaseActivity {
    public RechargeHistoryFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_frame);
        initToolbarStatus();
        setToolBarTitle("充值记录");
        // The field holds the same instance that is added below, so other code can reach the list
        // that is on screen.
        fragment = new RechargeHistoryFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, fragment).commit();
    }
}
