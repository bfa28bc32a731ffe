/*
 * Maps each of the thirteen group names to its table class, so ARouter can load a group's routes
 * only when a path in that group is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/**
 * ARouter's root table, in the form its annotation processor writes: one entry per route group,
 * each group's table (ARouter$$Group$$name) listing its {@code @Route}s.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // Each key must equal the group string inside that table's RouteMeta entries and the first
        // segment of its paths; if a group is left out here, its routes are not found.
        routes.put("app", ARouter$$Group$$app.class);
        routes.put("star", ARouter$$Group$$star.class);
        routes.put("withdraw", ARouter$$Group$$withdraw.class);
        routes.put("user", ARouter$$Group$$user.class);
        routes.put("movie", ARouter$$Group$$movie.class);
        routes.put("my", ARouter$$Group$$my.class);
        routes.put("ai", ARouter$$Group$$ai.class);
        routes.put("activity", ARouter$$Group$$activity.class);
        routes.put("home", ARouter$$Group$$home.class);
        routes.put("game", ARouter$$Group$$game.class);
        routes.put("web", ARouter$$Group$$web.class);
        routes.put("producer", ARouter$$Group$$producer.class);
        routes.put("pay", ARouter$$Group$$pay.class);
    }
}
