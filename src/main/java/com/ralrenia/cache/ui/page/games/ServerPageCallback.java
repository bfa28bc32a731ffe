/*
 * Handles the games config reply by reading only its customer service URL and handing it to
 * AdNavigator.openPage; a null reply or client stops at the checks before any page opens.
 */
package com.ralrenia.cache.ui.page.games;

import com.ralrenia.cache.apphttp.BeanCallback;
import com.ralrenia.cache.bean.GamesConfigBean;

import helper.AdNavigator;

import network.RequestClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the customer service URL from GamesConfigBean in a page titled 客服.
 */
public final class ServerPageCallback extends BeanCallback<GamesConfigBean> {

    public ServerPageCallback() {
        super(true);
    }

    @Override
    public final void onSuccess(GamesConfigBean data, RequestClient client) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(client, "client");
        // Passes 8 as the last argument, the same value toUserPage uses.
        AdNavigator.openPage(data.getKeFuUrl(), "客服", 8);
    }
}
