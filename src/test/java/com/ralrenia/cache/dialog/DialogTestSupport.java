/*
 * Provides shared steps for the dialog tests: getting the backend's dialog API, signing a user in
 * on both sides, running steps while one path fails, and idling the main looper. Each step works
 * on the single backend that AppTestSupport holds.
 */
package com.ralrenia.cache.dialog;

import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;

import backend.BackendServer;
import backend.DialogApi;

/** A signed-in user for the dialogs' tests, known to the backend stand-in. */
final class DialogTestSupport {
    private DialogTestSupport() {
    }

    static DialogApi dialogs() throws Exception {
        return DialogApi.of(AppTestSupport.backend());
    }

    static BackendServer.User signIn(String userId, String nick) throws Exception {
        BackendServer.User user = new BackendServer.User();
        user.userId = userId;
        user.token = "token" + userId;
        user.account = "user" + userId;
        user.nick_name = nick;
        AppTestSupport.backend().usersById.put(userId, user);
        // The app's saved user carries the same id, token, account and nick name as the backend
        // record put just above.
        PlayerApplication.instance.saveUserInfo(AppTestSupport.user("{\"userId\":\"" + userId + "\",\"token\":\"" + user.token
                + "\",\"account\":\"" + user.account + "\",\"nick_name\":\"" + nick + "\"}"));
        return user;
    }

    /** Runs the steps while the stand-in refuses the path. */
    static void refusing(String path, Runnable steps) {
        // The previous handler is kept and restored in finally, so the path answers normally again
        // even if the steps throw.
        BackendServer.Handler handler = AppTestSupport.backend.handler(path);
        AppTestSupport.backend.handle(path, r -> { throw new BackendServer.Refusal(500, "忙"); });
        try {
            steps.run();
        } finally {
            AppTestSupport.backend.handle(path, handler);
        }
    }

    /** Lets a request that changes nothing visible come back: half a second of the main looper. */
    static void settle() {
        // Waits on wall-clock time rather than on a condition; the deadline is fixed before await
        // starts polling.
        long end = System.currentTimeMillis() + 500;
        AppTestSupport.await(() -> System.currentTimeMillis() > end);
    }
}
