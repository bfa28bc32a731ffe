/*
 * Shows a registration page whose register text is handled by PopupClicks. It listens on the
 * EventBus from onCreate to onDestroy and finishes on a FinishBoYuLoginPage event, the same event
 * LoginBYActivity finishes on.
 */
package com.ralrenia.cache.ui.page.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.datepicker.PopupClicks;
import com.player.app.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.FinishBoYuLoginPage;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/registerBOYU")
public final class RegisterBYActivity extends BaseActivity {
    public static final int defaultValue = 0;
    public final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_register_boyu);
        // Closes with the second brand's login page when a register or login succeeds.
        EventBus.getDefault().register(this);
        initImmersionBar();
        ((TextView) _$_findCachedViewById(R.id.tv_register)).setOnClickListener(new PopupClicks(18, this));
    }

    /**
     * Returns the view for an id, caching each found view in viewCache; ids not in the layout are
     * not cached and give null.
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
        // Matches the registration in onCreate, so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFinishBoYuLoginPage(FinishBoYuLoginPage finishBoYuLoginPage) {
        finish();
    }
}
