package com.ralrenia.cache.ui.page.games;

import android.app.Activity;

import com.ralrenia.cache.apphttp.DialogCallback;
import com.ralrenia.cache.bean.GamesUrlBean;
import com.ralrenia.cache.dc.MarqueeData;

import prefs.SearchHistory;

import network.RequestClient;

import router.ImmersionHelper;

import intrinsics.KotlinChecks;

/**
 * When a game item's URL reply arrives, records that a game was opened and loads the URL in the
 * common web page.
 */
public final class GamesRightAdapter$onItemClick$1 extends DialogCallback {

    public GamesRightAdapter$onItemClick$1(Activity activity) {
        super(activity);
    }

    @Override
    public final void onSuccess(Object o, RequestClient client) {
        GamesUrlBean data = (GamesUrlBean) o;
        KotlinChecks.checkNotNullParameter(data, "data");
        KotlinChecks.checkNotNullParameter(client, "client");
        MarqueeData marqueeData = SearchHistory.marqueeData;
        // Sets the is_nine_game flag before navigating. apply() writes it asynchronously.
        com.blankj.utilcode.util.j_2.a().a.edit().putBoolean("is_nine_game", true).apply();
        String url = data.getUrl();
        Activity restoreDialog = this.activity;
        KotlinChecks.checkNotNullParameter(restoreDialog, "activity");
        KotlinChecks.checkNotNullParameter(url, "url");
        ImmersionHelper.getInstance().getClass();
        // All flags go in as strings, so "0" and "1" here are text, not numbers.
        ImmersionHelper.build("/web/common").withString("url", url).withString("title", "").withString("need_top_pad", "0").withString("need_float_btn", "1").withString("showTitle", "0").navigation(restoreDialog);
    }
}
