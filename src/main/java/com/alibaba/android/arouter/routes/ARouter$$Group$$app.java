/*
 * Registers the seven "app" group routes: two login screens, two register screens, notices, SMS
 * login and sharing. These keys are the paths RouterNavigator.navigate is called with, such as
 * /app/login from the login checks in ScreenClicks and ReplyTouchListener and /app/register from
 * PopupClicks kind 18.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrenia.cache.ui.page.login.LoginBYActivity;
import com.ralrenia.cache.ui.page.login.LoginKmActivity;
import com.ralrenia.cache.ui.page.login.RegisterBYActivity;
import com.ralrenia.cache.ui.page.login.RegisterKmActivity;
import com.ralrenia.cache.ui.page.mine.NoticeActivity;
import java.util.Map;

/**
 * ARouter's table of the "app" group, in the form its annotation processor writes.
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Every entry in this group uses the default priority and extras and declares no
        // parameters.
        atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, LoginKmActivity.class, "/app/login", "app", null, -1, -2147483648));
        atlas.put("/app/register", RouteMeta.build(RouteType.ACTIVITY, RegisterKmActivity.class, "/app/register", "app", null, -1, -2147483648));
        atlas.put("/app/loginBoyu", RouteMeta.build(RouteType.ACTIVITY, LoginBYActivity.class, "/app/loginBoyu", "app", null, -1, -2147483648));
        atlas.put("/app/registerBOYU", RouteMeta.build(RouteType.ACTIVITY, RegisterBYActivity.class, "/app/registerBOYU", "app", null, -1, -2147483648));
        atlas.put("/app/notice", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/app/notice", "app", null, -1, -2147483648));
        // The key is /app/loginSms, but the stored path is lower-cased.
        atlas.put("/app/loginSms", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.login.LoginKmSmsActivity.class, "/app/loginsms", "app", null, -1, -2147483648));
        // This share route opens MyShareActivity, while /ai/app/share in the ai group opens
        // AIMyShareActivity.
        atlas.put("/app/share", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.mine.MyShareActivity.class, "/app/share", "app", null, -1, -2147483648));
    }
}
