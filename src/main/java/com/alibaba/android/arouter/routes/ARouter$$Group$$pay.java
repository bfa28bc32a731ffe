/*
 * Registers the three "pay" group routes, VIP purchase, gold recharge history and gold recharge,
 * with no parameters and the default priority and extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // /pay/buyVip is where ScreenClicks kind 5 falls back when the VIP tips dialog has no
        // confirm listener.
        atlas.put("/pay/buyVip", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.vip.MyVipActivity.class, "/pay/buyVip", "pay", null, -1, -2147483648));
        atlas.put("/pay/rechargeGoldHistory", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.vip.RechargeHistoryActivity.class, "/pay/rechargeGoldHistory", "pay", null, -1, -2147483648));
        atlas.put("/pay/rechargeGold", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.vip.RechargeActivity.class, "/pay/rechargeGold", "pay", null, -1, -2147483648));
    }
}
