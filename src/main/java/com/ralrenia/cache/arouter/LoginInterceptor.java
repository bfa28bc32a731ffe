package com.ralrenia.cache.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.ralrenia.cache.PlayerApplication;

import router.RouterNavigator;

/**
 * 拦截器(路由拦截器)
 */
@Interceptor(name = "登录检查拦截器", priority = 1)
public final class LoginInterceptor implements IInterceptor {

    @Override
    public void init(Context context) {

    }

    /**
     * Priority 1 runs before the kumimi interceptor, which has priority 2.
     */
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // needLogin() is true while the user must still log in (a guest, or no token): a postcard
        // whose extra flag is 1 then goes to the login route. A null postcard always continues.
        if (PlayerApplication.instance.needLogin()) {
            if (postcard == null || postcard.getExtra() != 1) {
                // 如果没有强制跳转登录界面，代表可允许跳转，调用
                if (callback != null) {
                    callback.onContinue(postcard);
                }

                return;
            }

            // 打开登录界面
            RouterNavigator.navigate("/app/login");
            if (callback != null) {
                callback.onInterrupt(null);
            }
        } else {
            // When logged in, every postcard continues, including those flagged with extra 1.
            if (callback != null) {
                callback.onContinue(postcard);
            }
        }
    }
}
