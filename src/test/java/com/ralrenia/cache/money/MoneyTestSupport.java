/*
 * Helpers shared by the money tests. logIn registers the test routes, puts a random user into the
 * in-process backend's user map and saves the same id, token and account as the app's logged-in
 * user. It returns that user's ledger so tests can set and read balances, orders and cards. open
 * and started turn a navigated route into a running activity: they take the next started intent,
 * check its target class and build the activity from it. toast reads back the latest toast's
 * message.
 */
package com.ralrenia.cache.money;

import android.app.Activity;
import android.content.Intent;

import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;

import org.robolectric.Robolectric;

import java.util.UUID;

import backend.BackendServer;
import backend.MoneyApi;
import router.RouterNavigator;

/** A logged-in user with a fresh ledger, and opening a route as a user does. */
final class MoneyTestSupport {
    private MoneyTestSupport() {
    }

    /**
     * Routes are registered before any navigation can happen, and the backend record and the saved
     * user info carry the same id and token, so the app acts as the user whose ledger is returned.
     */
    static MoneyApi.Ledger logIn() throws Exception {
        AppTestSupport.registerTestRoutes();
        BackendServer backend = AppTestSupport.backend();
        BackendServer.User user = new BackendServer.User();
        user.userId = UUID.randomUUID().toString();
        user.token = UUID.randomUUID().toString();
        user.account = "user" + user.userId.substring(0, 6);
        backend.usersById.put(user.userId, user);
        PlayerApplication.instance.saveUserInfo(AppTestSupport.user(
                "{\"userId\":\"" + user.userId + "\",\"token\":\"" + user.token + "\",\"account\":\"" + user.account + "\"}"));
        return MoneyApi.ledger(backend, user);
    }

    /** Follows the route to its screen and starts that screen with the route's intent. */
    static <T extends Activity> T open(String path, Class<T> type) {
        RouterNavigator.navigate(path);
        return started(type);
    }

    /** The latest toast's text, whether it was made with a text or with a view (utilcode's). */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast built from a view keeps its text in the view's android.R.id.message TextView; a
        // toast with no such view falls back to the shadow's recorded text.
        android.view.View view = toast.getView();
        android.widget.TextView message = view == null ? null : view.findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    static <T extends Activity> T started(Class<T> type) {
        Intent intent = AppTestSupport.awaitStartedActivity();
        // Fails at once if the route led to another screen, such as the login target for a guest,
        // before the activity is built and set up.
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
