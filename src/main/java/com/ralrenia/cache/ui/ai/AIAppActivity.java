/*
 * Abstract base for black-themed screens that play video through GSYVideoPlayer. It paints the
 * window, status bar and navigation bar black, and makes the toolbar transparent with white title
 * text, right text and back icon. The toolbar is found through a per-activity cache that maps view
 * ids to views. Lifecycle callbacks pass on to GSYVideoManager, so playback pauses with the
 * activity and all players are released when it is destroyed. The back key first lets the player
 * leave full-screen.
 */
package com.ralrenia.cache.ui.ai;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.AppActivity;

import java.util.LinkedHashMap;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public abstract class AIAppActivity extends AppActivity {
    public final LinkedHashMap<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    @Override
    public final void preInit() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }

    @Override
    public final void initToolbar() {
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(com.ralrenia.cache.R.id.toolbar);
        toolbar.setBackground(new ColorDrawable(Color.TRANSPARENT));
        if (tvTitle != null) {
            tvTitle.setTextColor(Color.WHITE);
        }
        if (rightText != null) {
            rightText.setTextColor(Color.WHITE);
        }
        View backView = findViewById(R.id.btnBack);
        if ((backView instanceof ImageView)) {
            ((ImageView) backView).setColorFilter(Color.WHITE);
        }
    }

    /**
     * Looks up a view once and keeps it under its id. A miss returns null and is not cached, so a
     * later call searches again.
     */
    public View _$_findCachedViewById(int i) {
        LinkedHashMap<Integer, View> cache = this._$_findViewCache;
        View view = cache.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                cache.put(i, view);
            }
        }
        return view;
    }

    @Override
    public final int getStatusBarColor() {
        return R.color.black;
    }

    @Override
    public int getNavigationBarColor() {
        return R.color.black;
    }

    @Override
    public final void onBackPressed() {
        // The video player gets the back press first; the default handling runs only when it
        // returns false.
        if (!GSYVideoManager.backFromWindowFull(this)) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public final void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
