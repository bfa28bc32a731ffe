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
        atlas.put("/user/forgetPassword", RouteMeta.build(RouteType.ACTIVITY, SetAccountPwdActivity.class, "/user/forgetPassword", "user", null, -1, -2147483648));
    }
}
