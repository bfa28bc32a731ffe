/*
 * Reuses the flash-sale detail screen for group buys, differing only in the number its
 * dispatchCase returns and a static helper that forwards to the parent's.
 */
package com.ralrenia.cache.ui.page.juhuasuan;

import android.view.View;

import com.ralrenia.cache.ui.page.seckill.SeckillDetailActivity;

/** The group-buy detail: its option row; a tap makes that option the default. */
public class JuhuasuanDetailActivity extends SeckillDetailActivity {
    public static void setDefaultIndex(JuhuasuanDetailActivity activity, View view) {
        SeckillDetailActivity.setDefaultIndex(activity, view);
    }

    @Override
    protected int dispatchCase() {
        return 14;
    }
}
