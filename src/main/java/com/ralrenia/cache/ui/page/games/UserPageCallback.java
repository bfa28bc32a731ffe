/*
 * Runs once the user-config URL reply comes back and chooses how to open the reply's URL from the
 * type captured at construction; the stored activity is used only by the myDeposit branch and the
 * stored title only by the other branch.
 */
package com.ralrenia.cache.ui.page.games;

import android.app.Activity;

import com.ralrenia.cache.apphttp.BeanCallback;
import com.ralrenia.cache.bean.GamesUrlBean;

import helper.AdNavigator;

import network.RequestClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the activity, type and title from toUserPage until the userConfig reply arrives.
 */
public final class UserPageCallback extends BeanCallback<GamesUrlBean> {
    public final String type;
    public final Activity activity;
    public final String title;

    /**
     * The second argument is stored as type and the third as title, so callers must pass them in
     * that order.
     */
    public UserPageCallback(Activity activity, String str, String str2) {
        super(true);
        this.type = str;
        this.activity = activity;
        this.title = str2;
    }

    @Override
    public final void onSuccess(GamesUrlBean data, RequestClient client) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(client, "client");
        // Only myDeposit goes to openUrl with the activity. Every other type opens a page titled
        // with title.
        if (Intrinsics.areEqual(type, "myDeposit")) {
            AdNavigator.openUrl(activity, data.getUrl());
        } else {
            AdNavigator.openPage(data.getUrl(), title, 8);
        }
    }
}
