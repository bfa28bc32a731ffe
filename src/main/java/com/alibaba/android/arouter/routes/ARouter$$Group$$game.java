/*
 * Registers the two "game" group routes, the game wallet and the game purse, with no parameters
 * and the default priority and extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$game implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/game/gameWallet", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.mine.GameWalletActivity.class, "/game/gameWallet", "game", null, -1, -2147483648));
        // GamePurseActivity is the page whose fields PurseClickListener reads and changes.
        atlas.put("/game/purse", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.games.GamePurseActivity.class, "/game/purse", "game", null, -1, -2147483648));
    }
}
