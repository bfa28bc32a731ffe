/*
 * Starts the app's shared services once per process and holds the current user's session. onCreate
 * sets the static instance first, then calls Utils.init and KV.init, resolves the channel,
 * registers the route tables before ARouter.init and registers the page-state callbacks with
 * LoadSir. The session sits in two places that the static helpers and saveUserInfo keep in step:
 * AppState holds the auth (a user id and token used for requests), and the static UserManager
 * holds the UserInfo. Companion only forwards to instance, so it works only once onCreate has run.
 */
package com.ralrenia.cache;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.kingja.loadsir.core.LoadSir;
import com.ralrenia.cache.base.UserDao;
import com.ralrenia.cache.base.UserManager;
import com.ralrenia.cache.bean.Auth;
import com.ralrenia.cache.bean.PromoLink;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.utils.KV;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Method;

import app.status.EmptyAltCallback;
import app.status.EmptyCallback;
import app.status.EmptyTwoCallback;
import app.status.ErrorCallback;
import app.status.LoadingAltCallback;
import app.status.LoadingCallback;
import sandbox.SandboxFileEngine;
import state.AppState;

/**
 * The application: sets up routing, page states and storage, and holds the session.
 */
public class PlayerApplication extends Application {
    /**
     * Null until onCreate runs; get() and every Companion method read it.
     */
    public static PlayerApplication instance;
    public static final Companion Companion = new Companion();
    private static final UserManager userManager = new UserManager();
    private static final UserDao dao = new UserDao();

    /**
     * Kept unless a channel saved for this exact version code is found.
     */
    public String channel = "official";
    private PromoLink promoLink;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        KV.init(this);
        // The channel the settings page saved for this version holds from the next start.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The settings page saves channelV3 together with the version code. After an update the
        // codes differ and the default stays, and when nothing was saved the fallback of -1 is
        // compared instead.
        if (prefs.getInt("channel_version_V3", -1) == SandboxFileEngine.getVersionCode(this)) channel = prefs.getString("channelV3", channel);
        UMConfigure.sChannel = channel;
        registerRouteTables();
        ARouter.init(this);
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new LoadingAltCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new EmptyAltCallback())
                .addCallback(new EmptyTwoCallback())
                .addCallback(new ErrorCallback())
                .commit();
    }

    static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
    };

    /**
     * ARouter finds its tables by scanning dex files, which this host has none of: they are
     * registered before init, as ARouter's register plugin does, so that init's interceptor
     * service sees them.
     */
    private static void registerRouteTables() {
        try {
            // register is private, so it is looked up and opened by reflection, and each table is
            // passed by its class name.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            // Any reflection failure stops the app from starting rather than leaving the router
            // without its tables.
            throw new IllegalStateException(e);
        }
    }

    public static PlayerApplication get() {
        return instance;
    }

    public static UserManager getUserManager() {
        return userManager;
    }

    public static void setToken(String token) {
        // Only the token changes. The user id is kept, or becomes the empty string when no auth
        // was saved.
        Auth auth = AppState.getAuth();
        AppState.saveAuth(new Auth(auth == null ? "" : auth.userId, token));
    }

    public static void setUid(String uid) {
        // Only the user id changes; the current token is kept.
        AppState.saveAuth(new Auth(uid, AppState.getToken()));
    }

    public static void clearUserInfo() {
        // With both stores cleared, needLogin returns true from here on.
        AppState.saveAuth(null);
        userManager.setUserInfo(null);
    }

    /** True when the user must log in: no session, or only the device guest's. */
    public boolean needLogin() {
        UserInfo user = getAccountInfo();
        // For example, a guest user with a token still needs login, and so does a non-guest user
        // with an empty token.
        return user == null || user.isGuest() || TextUtils.isEmpty(AppState.getToken());
    }

    /** The current user (getUser() is taken by ContextWrapper on this class path). */
    public UserInfo getAccountInfo() {
        return userManager.getUser();
    }

    /** Makes the user current and keeps its session for the requests. */
    public void saveUserInfo(UserInfo user) {
        // Both stores take the id and token from user, so user must not be null.
        AppState.saveAuth(new Auth(user.getUserId(), user.getToken()));
        userManager.setUserInfo(user);
    }

    /** The users who signed in on this device. */
    public UserDao getDao() {
        return dao;
    }

    public PromoLink getPromoLink() {
        return promoLink;
    }

    public void setPromoLink(PromoLink promoLink) {
        this.promoLink = promoLink;
    }

    public boolean isAccountCloseHidden() {
        // False while no promo link has been set.
        return promoLink != null && promoLink.isAccountCloseHidden();
    }

    public static final class Companion {
        public boolean needLogin() {
            return instance.needLogin();
        }

        public UserInfo getUser() {
            return instance.getAccountInfo();
        }

        /** A signed-in user has a subscription list (the star list opens on it). */
        public boolean hasSubscription() {
            // The inverse of needLogin, so a guest never has a subscription list.
            return !instance.needLogin();
        }
    }
}
