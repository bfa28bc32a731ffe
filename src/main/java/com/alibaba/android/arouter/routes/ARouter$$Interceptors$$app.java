/*
 * Hands ARouter the app's two interceptor classes: LoginInterceptor under 1 and KumimiInterceptor
 * under 2.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.ralrenia.cache.arouter.KumimiInterceptor;
import com.ralrenia.cache.arouter.LoginInterceptor;

import java.util.Map;

/**
 * ARouter's interceptor table, in the form its annotation processor writes: one entry per
 * {@code @Interceptor}, keyed by priority.
 */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
    @Override
    public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
        // Each key is a priority, so two interceptors given the same number would collide on one
        // key.
        interceptors.put(1, LoginInterceptor.class);
        interceptors.put(2, KumimiInterceptor.class);
    }
}
