/*
 * Once the server confirms the lobby game account registration, asks the HomeGamesFragment given
 * at construction to reload its wallet; the returned UserInfo itself is not read.
 */
package com.ralrenia.cache.ui.page.games;

import com.ralrenia.cache.apphttp.BeanCallback;
import com.ralrenia.cache.bean.UserInfo;

import network.RequestClient;

/** The lobby's game account is registered: its wallet is loaded again. */
public final class GameRegisterCallback extends BeanCallback<UserInfo> {
    public final HomeGamesFragment fragment;

    public GameRegisterCallback(HomeGamesFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserInfo data, RequestClient client) {
        fragment.loadWallet();
    }
}
