/*
 * Registers the two "web" group routes, each declaring the names and ARouter type codes of its
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrenia.cache.ui.page.web.AppWebViewActivity;
import com.ralrenia.cache.ui.page.web.GameWebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // /web/common declares url, title, need_float_btn, need_top_pad and showTitle, all under
        // type code 8.
        atlas.put("/web/common", RouteMeta.build(RouteType.ACTIVITY, AppWebViewActivity.class, "/web/common", "web", new HashMap<String, Integer>() {{
            put("url", 8);
            put("title", 8);
            put("need_float_btn", 8);
            put("need_top_pad", 8);
            put("showTitle", 8);
        }}, -1, -2147483648));
        // /web/game declares the same names except showTitle, and opens GameWebViewActivity
        // instead of AppWebViewActivity.
        atlas.put("/web/game", RouteMeta.build(RouteType.ACTIVITY, GameWebViewActivity.class, "/web/game", "web", new HashMap<String, Integer>() {{
            put("url", 8);
            put("title", 8);
            put("need_float_btn", 8);
            put("need_top_pad", 8);
        }}, -1, -2147483648));
    }
}
