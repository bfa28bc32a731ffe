package com.ralrenia.cache.ui.page.games;

import android.app.Activity;

import androidx.lifecycle.e0_2;

import com.ralrenia.cache.apphttp.AppClient;

import request.RequestTags;

import java.util.LinkedHashMap;
import java.util.Map;

import intrinsics.KotlinChecks;

/**
 * A single shared instance. b() cancels every request tagged with this presenter.
 */
public final class GamesPresenter extends e0_2 {

    public static boolean loaded;
    public static final GamesPresenter instance = new GamesPresenter();

    private GamesPresenter() {
    }

    /**
     * Posts type to userConfig. The reply callback opens the returned URL, using title.
     */
    public final void toUserPage(Activity activity, String type, String title) {
        KotlinChecks.checkNotNullParameter(activity, "activity");
        Map map = new LinkedHashMap();
        map.put("type", type);
        AppClient.INSTANCE.request(this, "/api/v2/game/userConfig", map, new GamesPresenter$toUserPage$1(activity, type, title));
    }

    @Override
    public final void b() {
        RequestTags.cancel(this);
    }
}
