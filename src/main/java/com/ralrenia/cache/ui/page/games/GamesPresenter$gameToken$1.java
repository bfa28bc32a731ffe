package com.ralrenia.cache.ui.page.games;

import com.ralrenia.cache.apphttp.BeanCallback;
import com.ralrenia.cache.bean.ObGameToken;

import network.RequestClient;

import intrinsics.KotlinChecks;

/**
 * Callback for a game token request. The reply is cast to ObGameToken and checked for null.
 */
public final class GamesPresenter$gameToken$1 extends BeanCallback {

    @Override
    public final void onSuccess(Object o, RequestClient client) {
        KotlinChecks.checkNotNullParameter((ObGameToken) o, "data");
        KotlinChecks.checkNotNullParameter(client, "client");
        GamesPresenter.instance.getClass();
        KotlinChecks.checkNotNullParameter(null, "activity");
        throw null;
    }
}
