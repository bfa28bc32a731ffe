/*
 * Hosts an AiRechargeCenter fragment in the frameLayout of activity_video_frame, under a toolbar
 * titled ai_recharge_title; the Route annotation lets ARouter open it by the path
 * "/ai/aiRecharge".
 */
package com.ralrenia.cache.ui.ai.place;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;

/** The AI recharge, opened by the AI VIP prompt's 去开通 and NavigationClickListener 1. */
@Route(path = "/ai/aiRecharge")
public class AiRechargeActivity extends BaseActivity {
    /**
     * The fragment created in onCreate; null until then.
     */
    public AiRechargeCenter fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_frame);
        initToolbarStatus();
        setToolBarTitle(getString(R.string.ai_recharge_title));
        fragment = new AiRechargeCenter();
        // commit is asynchronous, so the fragment's view does not exist yet when onCreate returns.
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, fragment).commit();
    }
}
