/*
 * Handles a game URL reply while the base DialogCallback shows its dialog for the given activity.
 * On success it stores a persistent is_nine_game flag and then opens the URL through the
 * /web/common route with an empty title, so the reply's URL is the only value taken from the
 * server.
 */
package com.ralrenia.cache.ui.page.games;

import android.app.Activity;

import com.ralrenia.cache.apphttp.DialogCallback;
import com.ralrenia.cache.bean.GamesUrlBean;
import network.RequestClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * When a game item's URL reply arrives, records that a game was opened and loads the URL in the
 * common web page.
 */
public final class GameUrlCallback extends DialogCallback<GamesUrlBean> {

    public GameUrlCallback(Activity activity) {
        super(activity);
    }

    @Override
    public final void onSuccess(GamesUrlBean data, RequestClient client) {
        // Both checks throw before anything is written, so a null reply or client leaves the
        // is_nine_game flag untouched.
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(client, "client");
        // Sets the is_nine_game flag before navigating. apply() writes it asynchronously.
        SPUtils.getInstance().put("is_nine_game", true);
        // url is checked together with the activity just before it becomes the route's url extra.
        String url = data.getUrl();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(url, "url");
        // All flags go in as strings, so "0" and "1" here are text, not numbers.
        ARouter.getInstance().build("/web/common").withString("url", url).withString("title", "").withString("need_top_pad", "0").withString("need_float_btn", "1").withString("showTitle", "0").navigation(activity);
    }
}
