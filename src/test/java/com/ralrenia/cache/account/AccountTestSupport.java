/*
 * Sets up and tears down what the account tests share. begin starts the backend and registers the
 * test routes. It then writes the app and user route groups and a /web/common route into ARouter's
 * warehouse, recording in saved each entry it replaces. end puts those entries back or removes the
 * ones that were added, so every begin must be paired with an end. Both methods clear the user
 * info. type, tap and toast are how the tests drive screens and read results.
 */
package com.ralrenia.cache.account;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$user;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.UserInfo;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import api.ApiClient;
import backend.BackendServer;
import state.AppState;

/** The account tests' start: a fresh session, the account routes, and typing and tapping. */
final class AccountTestSupport {
    /**
     * Holds the warehouse's previous value for each path, or null where the path was absent. begin
     * fills it and end empties it.
     */
    private static final Map<String, RouteMeta> saved = new HashMap<>();

    /**
     * An empty activity that /web/common points to only when the warehouse has no route for that
     * path.
     */
    static class WebTarget extends Activity {
    }

    private AccountTestSupport() {
    }

    @SuppressWarnings("unchecked")
    private static Map<String, RouteMeta> routes() throws Exception {
        // The warehouse's routes map is static and not public, so it is reached by reflection.
        // field.get(null) returns the live map, so writes to it change routing at once.
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        field.setAccessible(true);
        return (Map<String, RouteMeta>) field.get(null);
    }

    /**
     * The account routes in force for this test (another test may have put its own "app" group
     * in ARouter's warehouse), and a stand-in target for the web page when none is built.
     */
    static BackendServer begin() throws Exception {
        BackendServer backend = com.ralrenia.cache.AppTestSupport.backend();
        com.ralrenia.cache.AppTestSupport.registerTestRoutes();
        Map<String, RouteMeta> mine = new HashMap<>();
        new ARouter$$Group$$app().loadInto(mine);
        new ARouter$$Group$$user().loadInto(mine);
        // Any /web/common route already present is kept; only a missing one is pointed at
        // WebTarget.
        mine.put("/web/common", routes().getOrDefault("/web/common",
                RouteMeta.build(RouteType.ACTIVITY, WebTarget.class, "/web/common", "web", null, -1, Integer.MIN_VALUE)));
        for (Map.Entry<String, RouteMeta> entry : mine.entrySet()) {
            saved.put(entry.getKey(), routes().get(entry.getKey()));
            routes().put(entry.getKey(), entry.getValue());
        }
        PlayerApplication.clearUserInfo();
        // The host's clock starts again with each test: the last tap of the test before is not one.
        Field lastClick = AppState.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        return backend;
    }

    static void end() throws Exception {
        for (Map.Entry<String, RouteMeta> entry : saved.entrySet()) {
            // A null saved value means begin added the path itself, so the path is removed rather
            // than set to null.
            if (entry.getValue() == null) routes().remove(entry.getKey());
            else routes().put(entry.getKey(), entry.getValue());
        }
        saved.clear();
        PlayerApplication.clearUserInfo();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view a second after the last tap, so that it is not dropped as a double tap. */
    static void tap(Activity activity, int id) {
        // Idling also runs whatever the previous step posted, before the view is looked up and
        // clicked.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View view = activity.findViewById(id);
        view.performClick();
    }

    /** The latest toast's text, whether set on the toast or on its own view (utilcode's). */
    static String toast() {
        Toast latest = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        // Falls back to the toast's view only when the toast has no text of its own. With no toast
        // at all, this returns the shadow's text.
        if (latest != null && (text == null || text.isEmpty()) && latest.getView() != null) {
            return firstText(latest.getView());
        }
        return text;
    }

    /**
     * Searches depth first in child order and returns the first TextView's text, or null when the
     * tree has none.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    /** Waits for the toast, or for the activity to close. */
    static void awaitToastOrFinish(Activity activity) {
        com.ralrenia.cache.AppTestSupport.await(() -> activity.isFinishing() || toast() != null);
    }

    /** A registered user, made the way the app makes one. */
    static UserInfo registered(String account, String password) {
        // Registers with an empty third argument. blockingFirst waits for the first response, and
        // getData is the created user.
        return ApiClient.get().register(account, password, "").blockingFirst().getData();
    }
}
