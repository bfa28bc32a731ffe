/*
 * Shows a login page whose login text is handled by ButtonClicks, and closes it when a
 * FinishBoYuLoginPage event arrives on the EventBus. Registering in onCreate and unregistering in
 * onDestroy bound the time in which that event can finish it.
 */
package com.ralrenia.cache.ui.page.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.player.app.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.FinishBoYuLoginPage;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/loginBoyu")
public final class LoginBYActivity extends BaseActivity {
    public static final int defaultValue = 0;
    public final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login_boyu);
        EventBus.getDefault().register(this);
        initImmersionBar();
        ((TextView) _$_findCachedViewById(R.id.tv_login)).setOnClickListener(new com.google.android.material.textfield.ButtonClicks(25, this));
    }

    /**
     * Looks up a view by id once and caches it in viewCache. A null result is not cached, so an id
     * missing from the layout is searched again on every call and null is returned.
     */
    public final View _$_findCachedViewById(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(i);
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                linkedHashMap.put(i, findViewById);
                view = findViewById;
                return view;
            }
            view = null;
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFinishBoYuLoginPage(FinishBoYuLoginPage finishBoYuLoginPage) {
        // Declared to run on the main thread, so finish is called on the UI thread.
        finish();
    }
}
