package com.ralrenia.cache.ui.page.games;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

import com.ralrenia.cache.apphttp.AppClient;

import request.RequestTags;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * A single shared instance. onCleared() cancels every request tagged with this presenter.
 */
public final class GamesPresenter extends ViewModel {

    public static boolean isNineGame;
    public static final GamesPresenter instance = new GamesPresenter();
    public static final GamesPresenter INSTANCE = instance;

    private GamesPresenter() {
    }

    /**
     * Posts type to userConfig. The reply callback opens the returned URL, using title.
     */
    public final void toUserPage(Activity activity, String type, String title) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Map map = new LinkedHashMap();
        map.put("type", type);
        AppClient.INSTANCE.request(this, "/api/v2/game/userConfig", map, new UserPageCallback(activity, type, title));
    }

    /** Opens the customer service page the server names. */
    public final void toServerPage() {
        AppClient.INSTANCE.request(this, "/api/v2/game/baseConfig", new LinkedHashMap<String, Object>(), new ServerPageCallback());
    }

    /** Gets the game's link with the player's token and opens the game page. */
    public final void gameToken(Activity activity) {
        AppClient.INSTANCE.request(this, "/api/v2/game/token", new LinkedHashMap<String, Object>(), new GameTokenCallback(activity));
    }

    @Override
    protected final void onCleared() {
        RequestTags.cancel(this);
    }
}
