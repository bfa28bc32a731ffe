/*
 * Maps four account paths to their activities: forgotten password, account update, user info and
 * phone binding.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrenia.cache.ui.page.mine.pwd.SetAccountPwdActivity;

import java.util.Map;

/**
 * ARouter's table of the "user" group, in the form its annotation processor writes.
 */
public class ARouter$$Group$$user implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // None of the routes in this group declares parameters.
        atlas.put("/user/forgetPassword", RouteMeta.build(RouteType.ACTIVITY, SetAccountPwdActivity.class, "/user/forgetPassword", "user", null, -1, -2147483648));
        // updateAccount and bindPhone store lower-cased paths, while their keys keep capitals.
        atlas.put("/user/updateAccount", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.mine.user.UpdateAccountActivity.class, "/user/updateaccount", "user", null, -1, -2147483648));
        // The userinfo key is all lower case, so the key and the stored path match.
        atlas.put("/user/userinfo", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.main.UserMangerActivity.class, "/user/userinfo", "user", null, -1, -2147483648));
        // bindPhone is the only route here with extras 1 instead of the default.
        atlas.put("/user/bindPhone", RouteMeta.build(RouteType.ACTIVITY, com.ralrenia.cache.ui.page.mine.user.BindPhoneActivity.class, "/user/bindphone", "user", null, -1, 1));
    }
}
