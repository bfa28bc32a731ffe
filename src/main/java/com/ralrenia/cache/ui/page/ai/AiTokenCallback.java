/*
 * Hands a fetched AI token to AIPresenter together with the user id captured when the request was
 * made, so the presenter can ignore replies for a session that has since changed.
 */
package com.ralrenia.cache.ui.page.ai;

import com.ralrenia.cache.apphttp.BeanCallback;
import com.ralrenia.cache.bean.AiToken;

import network.RequestClient;

/** The answer of /api/v2/ai/getToken for the session it was asked for. */
public final class AiTokenCallback extends BeanCallback<AiToken> {
    public final AIPresenter presenter;
    public final String userId;

    public AiTokenCallback(AIPresenter presenter, String userId) {
        super(true);
        this.presenter = presenter;
        this.userId = userId;
    }

    @Override
    public void onSuccess(AiToken data, RequestClient client) {
        presenter.onToken(userId, data.getToken());
    }
}
