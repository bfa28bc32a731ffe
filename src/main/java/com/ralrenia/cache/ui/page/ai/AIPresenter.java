package com.ralrenia.cache.ui.page.ai;

/** The AI pages' cached last request and result, dropped when the server or account changes. */
public final class AIPresenter {
    public static Object cachedResult;
    public static Object cachedRequest;

    private AIPresenter() {
    }
}
