/*
 * Registers the "star" group's detail and list routes, each with no parameters and the default
 * priority and extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrenia.cache.ui.page.star.StarDetailActivity;
import com.ralrenia.cache.ui.page.star.StarListActivity;

import java.util.Map;

public class ARouter$$Group$$star implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // StarDetailActivity is the host that ScreenClicks kind 21 reads starId from when it
        // follows a star.
        atlas.put("/star/starDetail", RouteMeta.build(RouteType.ACTIVITY, StarDetailActivity.class, "/star/starDetail", "star", null, -1, -2147483648));
        atlas.put("/star/starList", RouteMeta.build(RouteType.ACTIVITY, StarListActivity.class, "/star/starList", "star", null, -1, -2147483648));
    }
}
