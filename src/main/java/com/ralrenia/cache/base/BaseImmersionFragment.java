/*
 * Gives fragments an immersive status and navigation bar and reports page start, end and pause to
 * MobclickAgent. Subclasses override the color and isDark hooks, which initImmersionBar reads each
 * time it runs. onDestroy releases the bar and drops this fragment's ActivityRegistry entry.
 */
package com.ralrenia.cache.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.utils.ActivityRegistry;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * Base fragment that sets up the immersive status bar and reports page analytics.
 */
public class BaseImmersionFragment extends RxFragment {
    /**
     * Set in onAttach only for a non-null activity, so a null argument keeps the earlier value.
     */
    public Activity mActivity;

    /**
     * Color resource id, not a color value; it is handed to navigationBarColor as an id.
     */
    public int getNavigationBarColor() {
        return R.color.page_bg;
    }

    public int getStatusBarColor() {
        return R.color.tittle_bar_bg;
    }

    public void initImmersionBar() {
        initImmersionBar(null);
    }

    /**
     * Drives both the dark status-bar font and the dark navigation-bar icons.
     */
    public boolean isDark() {
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            this.mActivity = activity;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImmersionBar.destroy(this);
        ActivityRegistry.registry.remove(ActivityRegistry.keyOf(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        Context requireContext = requireContext();
        MobclickAgent.onPause(requireContext);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Context requireContext = requireContext();
        // The runtime subclass name, so onPageStart here and onPageEnd in onStop pair up under the
        // same page name.
        String name = getClass().getSimpleName();
        MobclickAgent.onPageStart(name);
    }

    @Override
    public void onStop() {
        super.onStop();
        Context requireContext = requireContext();
        String name = getClass().getSimpleName();
        MobclickAgent.onPageEnd(name);
    }

    public void initImmersionBar(View titleBar) {
        try {
            ImmersionBar config = ImmersionBar.with(this);
            config.statusBarDarkFont(isDark());
            // A null titleBar comes from the no-argument overload.
            ImmersionBar barConfig = config.titleBar(titleBar);
            int statusBarColor = getStatusBarColor();
            // The status color is resolved to an int through the activity, unlike the navigation
            // color; requireActivity throws when detached, which the catch absorbs.
            int color = ContextCompat.getColor(requireActivity(), statusBarColor);
            barConfig.statusBarColorInt(color);
            barConfig.navigationBarColor(getNavigationBarColor());
            barConfig.navigationBarDarkIcon(isDark());
            barConfig.init();
        } catch (Exception e) {
            // Setup failures are passed to LogUtils.e as text and not rethrown, so the fragment still
            // shows without immersive bars.
            LogUtils.e(e.toString());
        }
    }
}
