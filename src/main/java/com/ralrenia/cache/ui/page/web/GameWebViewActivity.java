/*
 * Shows a web page full screen in landscape for the /web/game route, hosting an AppWebFragment
 * configured by flags from the intent. Unlike the /web/common page it always hides the toolbar and
 * system bars and sets no title. Back presses go through the web history first and leave the page
 * only when there is none.
 */
package com.ralrenia.cache.ui.page.web;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.web.AppWebFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/web/game")
public final class GameWebViewActivity extends BaseActivity {
    @Autowired(name = "url")
    public String url = "";

    @Autowired(name = "title")
    public String title = "网页";

    // 是否需要漂浮按钮
    @Autowired(name = "need_float_btn")
    public String needFloatBtn = "1";

    // 是否需要状态栏冲突
    @Autowired(name = "need_top_pad")
    public String needTopPad = "0";

    public AppWebFragment fragment;

    @Override
    public final void onBackPressed() {
        // Leave the page only when the web content has no history to go back to
        boolean backResult = false;
        if (fragment != null) {
            backResult = !fragment.web.back();
        }
        if (backResult) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_webview);
        ARouter.getInstance().inject(this);
        // Full screen with hidden bars is applied on every open regardless of the flags, with
        // keyboard handling also enabled.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fullScreen(true);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.keyboardEnable(true);
        immersionBar.init();
        findViewById(androidx.media3.cast.R.id.toolbar).setVisibility(View.GONE);

        // Each flag is true only for the exact string "1", so the field defaults give a floating
        // button and no top padding.
        boolean needFloatBtn = "1".equals(this.needFloatBtn);
        boolean needTopPad = "1".equals(this.needTopPad);
        fragment = new AppWebFragment(this.url, needTopPad, needFloatBtn);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().add(R.id.fl, fragment, fragment.getClass().getSimpleName()).commit();

    }

    @Override
    public final void setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
