/*
 * Builds the game wallet page inside the shared frame layout: the toolbar's right text gets a
 * ScreenClicks handler, and a recharge TextView made at runtime gets a RouteClickListener. Each
 * handler receives only a case number, and the first also gets this activity, so what each tap
 * does is decided inside those classes, not here.
 */
package com.ralrenia.cache.ui.page.mine;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.search.ScreenClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;

import app.ui.listener.RouteClickListener;

/** The game wallet: its right text opens the game page, its recharge the gold recharge. */
@Route(path = "/game/gameWallet")
public class GameWalletActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_frame);
        initToolbarStatus();
        setToolBarTitle(getString(R.string.game_wallet_title));
        getRightText().setText(R.string.game_wallet_open);
        getRightText().setOnClickListener(new ScreenClicks(23, this));
        TextView recharge = new TextView(this);
        recharge.setText(R.string.game_wallet_recharge);
        // setPadding takes raw pixels rather than dp, so this is 48 px on every side whatever the
        // screen density.
        recharge.setPadding(48, 48, 48, 48);
        // Unlike the right text's handler, this listener gets no reference to the activity, only
        // its case number.
        recharge.setOnClickListener(new RouteClickListener(9));
        ((FrameLayout) findViewById(R.id.frameLayout)).addView(recharge);
    }
}
