package com.ralrenia.cache.ui.page.mine;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.search.f_2;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;

/** The game wallet: its right text opens the game lobby. */
@Route(path = "/game/gameWallet")
public class GameWalletActivity extends BaseActivity {
    public static final int initFlag = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_frame);
        initToolbarStatus();
        setToolBarTitle(getString(R.string.game_wallet_title));
        getRightText().setText(R.string.game_wallet_open);
        getRightText().setOnClickListener(new f_2(23, this));
    }
}
