/*
 * Registers the four "ai" group routes, all with the default priority and extras: the creation
 * screen, AI recharge, the AI share page and the creation list.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrenia.cache.ui.ai.AIMainActivity;
import com.ralrenia.cache.ui.page.ai.record.DralaTorActivity;

import java.util.HashMap;

import java.util.Map;

public class ARouter$$Group$$ai implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/ai/creation", RouteMeta.build(RouteType.ACTIVITY, AIMainActivity.class, "/ai/creation", "ai", null, -1, -2147483648));
        atlas.put("/ai/aiRecharge", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.ai.place.AiRechargeActivity.class, "/ai/aiRecharge", "ai", null, -1, -2147483648));
        // The group is ai, the key's first segment, even though app also appears in the path.
        atlas.put("/ai/app/share", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.mine.AIMyShareActivity.class, "/ai/app/share", "ai", null, -1, -2147483648));
        // Only the creation list declares a parameter, position, under ARouter type code 3;
        // ScreenClicks kind 11 supplies it with withInt.
        atlas.put("/ai/creationList", RouteMeta.build(RouteType.ACTIVITY, DralaTorActivity.class, "/ai/creationList", "ai", new HashMap<String, Integer>() {{
            put("position", 3);
        }}, -1, -2147483648));
    }
}
