/*
 * Shows the welfare detail page: one request fills it through an observer given this activity, and
 * an offset listener follows the app bar as it moves. gameClick and imgClick are public handlers
 * taking a View. gameClick sends a user who needs to log in to the login route and everyone else
 * to AdNavigator, and imgClick previews the `tags` value in a dialog.
 */
package com.ralrenia.cache.ui.page.activity;

import android.os.Bundle;
import android.view.View;

import callbacks.AppBarOffsetListener;
import callbacks.WelfareDetailObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;

import router.RouterNavigator;

import java.util.LinkedHashMap;

import helper.AdNavigator;

import ui.dialog.ClickListenerAdapter;
import ui.dialog.ImagePreviewDialog;

import api.ApiClient;

@Route(path = "/activity/welfareDetail")
public final class WelfareDetailActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Starts empty; imgClick passes its current value to the preview dialog.
     */
    public String tags = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_detail);
        initImmersionBar(findViewById(R.id.toolbar));
        setToolBarTitle(getString(R.string.my_welfare_activity));
        // Same info request as the welfare center page, but handled by a different observer.
        ApiClient.getInstance().getWelfareInfo().compose(new ActivityLifecycleBinder(this)).subscribe(new WelfareDetailObserver(this));
        // Uses plain findViewById, bypassing the view cache.
        findViewById(R.id.iv_back).setOnClickListener(new ClickListenerAdapter(20,this));
        int i = R.id.app_bar;
        ((AppBarLayout) _$_findCachedViewById(i)).addOnOffsetChangedListener(new AppBarOffsetListener(this));
    }

    // Caches view lookups by id
    public final View _$_findCachedViewById(int i) {
        View findViewById;
        LinkedHashMap linkedHashMap = viewCache;
        Integer valueOf = Integer.valueOf(i);
        View view = (View) linkedHashMap.get(valueOf);
        if (view == null && (findViewById = findViewById(i)) != null) {
            linkedHashMap.put(valueOf, findViewById);
            return findViewById;
        }
        return view;
    }

    public final void gameClick(View view) {
        if (PlayerApplication.Companion.needLogin()){
            RouterNavigator.navigate("/app/login");
        }else {
            AdNavigator.open(this);
        }
    }

    public final void imgClick(View view) {
        ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog(tags);
        imagePreviewDialog.show(getSupportFragmentManager(),"tags");
    }
}
