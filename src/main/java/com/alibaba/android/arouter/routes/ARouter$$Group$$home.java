/*
 * Maps /home/game, the only "home" group route, to GameActivity with no parameters and the default
 * priority and extras; it is loaded through the home entry in ARouter$$Root$$app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/home/game", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.games.GameActivity.class, "/home/game", "home", null, -1, -2147483648));
    }
}
