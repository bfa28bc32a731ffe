/*
 * Registers the seven "my" group routes: settings, movie cache, watch history, sheet folders,
 * follows, likes and account proof.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrenia.cache.ui.page.like.MyLikeActivity;
import com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity;
import com.ralrenia.cache.ui.page.mine.MySheetFolderActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$my implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/my/settings", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.mine.SettingsActivity.class, "/my/settings", "my", null, -1, -2147483648));
        atlas.put("/my/myMovieCache", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.mine.MyMovieCacheActivity.class, "/my/myMovieCache", "my", null, -1, -2147483648));
        atlas.put("/my/myWatchMovieHistory", RouteMeta.build(RouteType.ACTIVITY, BrowseHistoryActivity.class, "/my/myWatchMovieHistory", "my", null, -1, -2147483648));
        // ScreenClicks kind 19 starts MySheetFolderActivity with a plain Intent, which goes
        // through neither this route nor ARouter's interceptors.
        atlas.put("/my/mySheetFolder", RouteMeta.build(RouteType.ACTIVITY, MySheetFolderActivity.class, "/my/mySheetFolder", "my", null, -1, -2147483648));
        // myFollow and myMovieLike carry extras 1, while the other five keep the default.
        atlas.put("/my/myFollow", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.like.MyFollowActivity.class, "/my/myFollow", "my", null, -1, 1));
        // myMovieLike is the only route here that declares a parameter: index, under ARouter type
        // code 8.
        atlas.put("/my/myMovieLike", RouteMeta.build(RouteType.ACTIVITY, MyLikeActivity.class, "/my/myMovieLike", "my", new HashMap<String, Integer>() {{put("index", 8); }}, -1, 1));
        // The key keeps its capitals, but the stored path is lower-cased.
        atlas.put("/my/myAccountProof", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.mine.user.AccountProofActivity.class, "/my/myaccountproof", "my", null, -1, -2147483648));
    }
}
