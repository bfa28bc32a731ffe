/*
 * Registers the "producer" group: a movie list with no parameters and a detail page with nine
 * declared parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrenia.cache.ui.page.main.ProductDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$producer implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The list key keeps its capitals in the stored path as well.
        atlas.put("/producer/producerMovieList", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.main.ProducerMovieListActivity.class, "/producer/producerMovieList", "producer", null, -1, -2147483648));
        // Eight parameters share ARouter type code 8 while isSub uses 3, so isSub is typed
        // differently from the rest; the anonymous HashMap subclass fills itself in its
        // initializer.
        atlas.put("/producer/producerDetail", RouteMeta.build(RouteType.ACTIVITY, ProductDetailActivity.class, "/producer/producerDetail", "producer", new HashMap<String, Integer>() {{
            put("id", 8);
            put("title", 8);
            put("icon", 8);
            put("image", 8);
            put("subscribes", 8);
            put("hots", 8);
            put("videos", 8);
            put("nation", 8);
            put("isSub", 3);
        }}, -1, -2147483648));
    }
}
