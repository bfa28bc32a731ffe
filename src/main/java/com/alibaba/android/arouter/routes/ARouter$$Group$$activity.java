/*
 * Fills ARouter's path-to-RouteMeta map with the five "activity" group routes. Each RouteMeta
 * stores the target activity, the path, the group, an optional parameter map (null here), a
 * priority of -1 and an extras int. The values -1 and Integer.MIN_VALUE are the @Route defaults.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrenia.cache.ui.page.activity.WelfareDetailActivity;

import java.util.Map;

public class ARouter$$Group$$activity implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/activity/welfareDetail", RouteMeta.build(RouteType.ACTIVITY, WelfareDetailActivity.class, "/activity/welfareDetail", "activity", null, -1, -2147483648));
        // The key keeps its capitals while the stored path is lower-cased, so the two strings
        // differ.
        atlas.put("/activity/exchangeCenter", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.activity.ExchangeCenterActivity.class, "/activity/exchangecenter", "activity", null, -1, -2147483648));
        atlas.put("/activity/RechargeGift", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.activity.RechargeGiftActivity.class, "/activity/rechargegift", "activity", null, -1, -2147483648));
        // integral and welfareCenter carry extras 1 instead of the default.
        atlas.put("/activity/integral", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.integral.IntegralActivity.class, "/activity/integral", "activity", null, -1, 1));
        atlas.put("/activity/welfareCenter", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.activity.WelfareCenterActivity.class, "/activity/welfarecenter", "activity", null, -1, 1));
    }
}
