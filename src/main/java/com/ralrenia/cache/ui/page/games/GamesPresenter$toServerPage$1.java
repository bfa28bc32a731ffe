package com.ralrenia.cache.ui.page.games;

import com.ralrenia.cache.apphttp.BeanCallback;
import com.ralrenia.cache.bean.GamesConfigBean;

import helper.AdNavigator;

import network.RequestClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the customer service URL from GamesConfigBean in a page titled 客服.
 */
public final class GamesPresenter$toServerPage$1 extends BeanCallback<GamesConfigBean> {

    public GamesPresenter$toServerPage$1() {
        super(true);
    }

    @Override
    public final void onSuccess(GamesConfigBean o, RequestClient client) {
        GamesConfigBean data = o;
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(client, "client");
        // Passes 8 as the last argument, the same value toUserPage uses.
        AdNavigator.openPage(data.getKeFuUrl(), "客服", 8);
    }
}
