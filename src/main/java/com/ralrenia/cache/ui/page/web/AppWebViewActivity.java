/*
 * Shows a web page in an AppWebFragment inside a toolbar activity reached by the /web/common
 * route, with string flags from the intent choosing the bar and title layout. onCreate must inject
 * those flags before reading them, then turns the "1"/"0" strings into booleans for the fragment.
 * Back presses go to the web history first, and destroying the page writes false to the stored
 * is_nine_game flag that onCreate copies into GamesPresenter.
 */
package com.ralrenia.cache.ui.page.web;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.web.AppWebFragment;
import com.ralrenia.cache.ui.page.games.GamesPresenter;

import app.ui.listener.ActionClickListener;

@Route(path = "/web/common")
public final class AppWebViewActivity extends BaseActivity {
    public static final int ZERO = 0;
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

    @Autowired(name = "showTitle")
    public String showTitle = "1";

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

        // Must run before any flag below is read; otherwise every flag keeps its field default.
        ARouter.getInstance().inject(this);

        // Copied into shared static state each time the page opens; onDestroy stores false, so a
        // later open reads false unless true is stored again first.
        GamesPresenter.isNineGame = SPUtils.getInstance().getBoolean("is_nine_game", false);
        // Only the exact string "0" keeps the regular toolbar handling; any other value, such as
        // "1" or "2", switches to full screen with hidden bars and dark status icons.
        if ("0".equals(needTopPad)) {
            initToolbarStatus();
        } else {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.fullScreen(true);
            immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
            immersionBar.statusBarDarkFont(true);
            immersionBar.init();
        }

        // Independent of the branch above, so showTitle "0" hides the toolbar and goes full screen
        // even when need_top_pad is "0".
        if ("0".equals(showTitle)) {
            ((Toolbar) findViewById(R.id.toolbar)).setVisibility(View.GONE);
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.fullScreen(true);
            immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
            immersionBar.statusBarDarkFont(true);
            immersionBar.init();
        }

        // These locals shadow the string fields and are true only for the exact string "1".
        // Example: need_top_pad "2" takes the full-screen branch above yet gives false here, so
        // the title and right-hand button below are still set up.
        boolean needFloatBtn = "1".equals(this.needFloatBtn);
        boolean needTopPad = "1".equals(this.needTopPad);

        fragment = new AppWebFragment(this.url, needTopPad, needFloatBtn);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment fills R.id.fl; the same reference held in the field is what onBackPressed
        // asks to go back.
        transaction.add(R.id.fl, fragment, fragment.getClass().getSimpleName());
        transaction.commit();
        if (!needTopPad) {
            setToolBarTitle(this.title);
            final String pageUrl = this.url;
            final TextView tvRight = findViewById(R.id.tvRight);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setTextSize(11);
            tvRight.setTextColor(getResources().getColor(R.color.txt_color_1));
            tvRight.setText("浏览器打开");
            tvRight.setOnClickListener(new ActionClickListener(this, 4, pageUrl));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SPUtils.getInstance().put("is_nine_game", false);
    }
}
