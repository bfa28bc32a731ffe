/*
 * Base screen class that wires the toolbar's back button to finish whenever a layout is set, and
 * sets up the immersive status and navigation bars with colors that subclasses may override. It
 * also finds the title and right-text views by fixed ids. Call setContentView before
 * initImmersionBar, initToolbarStatus or the title methods, because all of them look up views in
 * the inflated layout.
 */
package com.ralrenia.cache.base;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Base of every screen: the immersive bars, the toolbar's title and right text, and the back
 * button, which closes the screen.
 */
public class BaseActivity extends RxAppCompatActivity {
    /**
     * This class never assigns the field; getTitleText looks the view up again on each call
     * instead.
     */
    public TextView tvTitle;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The lookup runs after super.setContentView, so btnBack is found if the layout has one; a
        // layout without it gets no back handler.
        View back = findViewById(R.id.btnBack);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    /**
     * Returns a color resource id, which initImmersionBar turns into a color int through
     * ContextCompat, so overrides must also return a resource id.
     */
    public int getStatusBarColor() {
        return R.color.tittle_bar_bg;
    }

    /**
     * Also a resource id, but it is passed as is to navigationBarColor, which takes the id itself
     * rather than a resolved color.
     */
    public int getNavigationBarColor() {
        return R.color.page_bg;
    }

    public void initImmersionBar() {
        initImmersionBar(null);
    }

    /** A null title bar sets up the bars without one. */
    public void initImmersionBar(View titleBar) {
        // ImmersionBar.titleBar is only called with a real view; a null title bar skips that step
        // and the remaining bar setup still runs.
        ImmersionBar bar = ImmersionBar.with(this).statusBarDarkFont(true);
        if (titleBar != null) {
            bar.titleBar(titleBar);
        }
        bar.statusBarColorInt(ContextCompat.getColor(this, getStatusBarColor()))
                .navigationBarColor(getNavigationBarColor())
                .navigationBarDarkIcon(true)
                .init();
    }

    public void initToolbarStatus() {
        // Passes the layout's toolbar, or null when the layout has none, and null falls back to
        // setting up the bars without a title bar.
        initImmersionBar(findViewById(R.id.toolbar));
    }

    public TextView getTitleText() {
        return findViewById(R.id.tvTitle);
    }

    public TextView getRightText() {
        return findViewById(R.id.tvRight);
    }

    /**
     * Does nothing when the layout has no tvTitle.
     */
    public void setToolBarTitle(String title) {
        TextView titleView = getTitleText();
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
