package com.ralrenia.cache.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import router.RouterNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 拦截器(路由拦截器)
 */
@Interceptor(name = "内跳拦截器", priority = 2)
public final class KumimiInterceptor implements IInterceptor {

    @Override
    public void init(Context context) {

    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String url = postcard == null || postcard.getExtras() == null ? null : postcard.getExtras().getString("url");
        // The scheme test is case-sensitive and runs on the untrimmed URL, while the fixed matches
        // below compare the trimmed URL.
        if (url == null || !StringsKt.startsWith(url, "kumimi://", false)) {
            if (callback != null) {
                callback.onContinue(postcard);
            }
            return;
        }

        // Each branch trims again and compares for exact equality, so a fixed URL that carries a
        // query string falls through to the generic parsing below.
        if (Intrinsics.areEqual("kumimi://mine/packetkumi/recharge", StringsKt.trim((CharSequence) url).toString())) {
            RouterNavigator.navigate("/pay/rechargeGold");
        } else if (Intrinsics.areEqual("kumimi://mine/invite", StringsKt.trim((CharSequence) url).toString())) {
            RouterNavigator.navigate("/app/share");
        } else if (Intrinsics.areEqual("kumimi://mine/history", StringsKt.trim((CharSequence) url).toString())) {
            RouterNavigator.navigate("/my/myWatchMovieHistory");//看过
        } else if (Intrinsics.areEqual("kumimi://mine/download", StringsKt.trim((CharSequence) url).toString())) {
            RouterNavigator.navigate("/my/myMovieCache");
        } else if (Intrinsics.areEqual("kumimi://mine/vip", StringsKt.trim((CharSequence) url).toString())) {
            RouterNavigator.navigate("/pay/buyVip");//充会员
        } else if (Intrinsics.areEqual("kumimi://mine/watchVideoActivity", StringsKt.trim((CharSequence) url).toString())) {
            RouterNavigator.navigate("/app/watchActivity");
        } else if (Intrinsics.areEqual("kumimi://activity/receiveGift", StringsKt.trim((CharSequence) url).toString())) {
            RouterNavigator.navigate("/activity/RechargeGift");//充值有礼
        } else if (Intrinsics.areEqual("kumimi://ai/creation", StringsKt.trim((CharSequence) url).toString())) {
            RouterNavigator.navigate("/ai/creation");
        } else {
            // [0] 为 path ，[1] 为 params
            List<String> parts = StringsKt.split((CharSequence) url.replace("kumimi:/", ""), new String[]{"?"}, false, 0);
            String path = parts.get(0);
            if (path.length() > 0) {
                // 解析路由的参数
                List<String> params = new ArrayList<>();
                if (parts.size() > 1) {
                    // Empty pieces from "&&" or a trailing "&" are skipped, and each remaining
                    // piece adds all of its "="-separated parts, so the example yields
                    // ["id","5","tab","2"].
                    for (String part : StringsKt.split((CharSequence) parts.get(1), new String[]{"&"}, false, 0)) {
                        if (part.length() > 0) {
                            params.addAll(StringsKt.split(part, new String[]{"="}, false, 0));
                        }
                    }
                }
                RouterNavigator.navigate(path, params.toArray(new String[0]));
            }
        }

        // Reached for every kumimi URL, including when the path was empty and nothing was opened.
        if (callback != null) {
            callback.onInterrupt(null);
        }
    }
}
