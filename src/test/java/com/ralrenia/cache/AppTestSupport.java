/*
 * Shared helpers for the Robolectric tests. They provide a backend started on first use, with its
 * URL put in the api.base.url system property, and waits that drive the main looper. They also
 * parse a user from JSON with Gson and register an ARouter route table by reflection. Tests call
 * backend() before the app makes requests, and registerTestRoutes() before navigating, so that the
 * routes exist and ARouter starts activities in the current application.
 */
package com.ralrenia.cache;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.google.gson.Gson;
import com.ralrenia.cache.bean.UserInfo;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The backend stand-in, started once and set as the app's server, and waiting helpers. */
public final class AppTestSupport {
    public static BackendServer backend;

    private AppTestSupport() {
    }

    /**
     * synchronized, so concurrent callers start only one server. Later calls return the same
     * instance and leave the property as it is.
     */
    public static synchronized BackendServer backend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("api.base.url", backend.url());
        }
        return backend;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before each pass. A pass runs the queued main-looper work, then
        // sleeps 5 ms so that work on other threads can post its results.
        while (!condition.getAsBoolean()) {
            // fail throws an AssertionError, which ends the loop.
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static Intent awaitStartedActivity() {
        PlayerApplication app = (PlayerApplication) RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        // The lambda stores the next started intent in a one-element array, which gets a value out
        // of a lambda. Each poll takes one intent off the queue, so consecutive calls return
        // consecutive starts.
        await(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    public static UserInfo user(String json) {
        return new Gson().fromJson(json, UserInfo.class);
    }

    /** Screens that stand for route targets that are not in the build. */
    public static class RouteTarget extends Activity {
    }

    public static class LoginTarget extends Activity {
    }

    /** Routes "/app/login" to LoginTarget, "/a/b" and "/a/gated" (extras 1) to RouteTarget. */
    public static final class TestRoutes implements IRouteRoot {
        @Override
        public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
            // ARouter looks routes up by group, which is the first path segment. app and a each
            // map to the group class that adds their routes.
            routes.put("app", AppGroup.class);
            routes.put("a", AGroup.class);
        }
    }

    public static final class AppGroup implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // The last argument is the route's extras value. Integer.MIN_VALUE is used for open
            // routes, and /a/gated gets 1, which RouterTest shows sends a guest to login.
            atlas.put("/app/notice", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.mine.NoticeActivity.class, "/app/notice", "app", null, -1, Integer.MIN_VALUE));
            atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, LoginTarget.class, "/app/login", "app", null, -1, Integer.MIN_VALUE));
        }
    }

    public static final class AGroup implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/a/b", RouteMeta.build(RouteType.ACTIVITY, RouteTarget.class, "/a/b", "a", null, -1, Integer.MIN_VALUE));
            atlas.put("/a/gated", RouteMeta.build(RouteType.ACTIVITY, RouteTarget.class, "/a/gated", "a", null, -1, 1));
        }
    }

    /**
     * Adds the test routes. ARouter initialises once per class loader, and Robolectric keeps the
     * loader across tests: its context is pointed at this test's application.
     */
    public static void registerTestRoutes() throws Exception {
        // LogisticsCenter.register is not public, so reflection reaches it; it adds a root class
        // by its name.
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        register.invoke(null, TestRoutes.class.getName());
        // The router keeps its context in a static field. Replacing it makes navigation start
        // activities in this test's application, which is where awaitStartedActivity looks.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }
}
