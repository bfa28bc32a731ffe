package com.ralrenia.cache.ui.page.vip;

import android.os.Bundle;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ClickDispatcher;

/** The recharge page; its back button closes it. */
public class RechargeActivity extends BaseActivity {
    public static final boolean DEFAULT_FLAG = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_frame);
        initToolbarStatus();
        setToolBarTitle(getString(R.string.recharge_title));
        findViewById(R.id.btnBack).setOnClickListener(new ClickDispatcher(28, this));
    }
}
