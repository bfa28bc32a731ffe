/*
 * Takes a game token reply and navigates through ARouter to the /web/game route, passing the
 * reply's URL as the url extra and using the activity given at construction as the context.
 */
package com.ralrenia.cache.ui.page.games;

import com.ralrenia.cache.apphttp.BeanCallback;
import com.ralrenia.cache.bean.ObGameToken;

import network.RequestClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for a game token request: opens the game page at the reply's URL.
 */
public final class GameTokenCallback extends BeanCallback<ObGameToken> {
    public final android.app.Activity activity;

    /**
     * Uses the base class's no-argument constructor, unlike the lobby callbacks that pass true.
     */
    public GameTokenCallback(android.app.Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ObGameToken o, RequestClient client) {
        // These checks throw before navigation starts if the reply, the client or the stored
        // activity is null.
        Intrinsics.checkNotNullParameter(o, "data");
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(activity, "activity");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/web/game").withString("url", o.getUrl()).navigation(activity);
    }
}
