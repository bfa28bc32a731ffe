/*
 * Registers the three "movie" group routes, player, function and classify, each with its path
 * stored unchanged, no parameters and the default priority and extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrenia.cache.ui.page.main.MoviesDetailActivity;

import java.util.Map;

public class ARouter$$Group$$movie implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/movie/player", RouteMeta.build(RouteType.ACTIVITY, MoviesDetailActivity.class, "/movie/player", "movie", null, -1, -2147483648));
        // FunctionActivity is the host that ScreenClicks kind 19 expects; that case opens the
        // sheet folder page from it.
        atlas.put("/movie/function", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.main.FunctionActivity.class, "/movie/function", "movie", null, -1, -2147483648));
        atlas.put("/movie/classify", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.main.ClassifyActivity.class, "/movie/classify", "movie", null, -1, -2147483648));
    }
}
