/*
 * Stores a refreshed AI token in SessionStore when it belongs to the current session, and shows a
 * toast only while the fragment is attached.
 */
package com.ralrenia.cache.ui.page.ai;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;

import session.SessionStore;

/**
 * The AI corner's requests for a fragment; the statics are the AI pages' cached last request and
 * result, dropped when the server or account changes.
 */
public class AIPresenter {
    public static Object cachedResult;
    public static Object cachedRequest;
    public final Fragment fragment;

    public AIPresenter(Fragment fragment) {
        this.fragment = fragment;
    }

    /** The server gave the session (userId) a fresh AI token. */
    public void onToken(String userId, String token) {
        // A token for another user is ignored, such as a reply that arrives after an account
        // switch. userId must not be null, since equals is called on it.
        if (!userId.equals(SessionStore.currentId())) return;
        SessionStore.aiToken = token;
        // The token is stored whether or not the toast is shown.
        if (fragment.isAdded()) ToastUtils.showShort("已刷新");
    }
}
