package com.ralrenia.cache.ui.page.integral;

import android.os.Bundle;

import com.google.android.material.search.h_2;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;

/** The points page; its back button closes it. */
public class IntegralActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_frame);
        initToolbarStatus();
        setToolBarTitle(getString(R.string.integral_title));
        findViewById(R.id.btnBack).setOnClickListener(new h_2(15, this));
    }
}
