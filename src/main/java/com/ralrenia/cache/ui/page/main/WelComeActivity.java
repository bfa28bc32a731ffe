/*
 * Runs a fixed start-up chain: getAppConfig, then initUser, then enterMain. A config failure is
 * swallowed and the chain continues. initUser skips the guest request when account info is already
 * stored. Every path ends in enterMain, which is guarded by isFinishing, so a call after finish()
 * opens nothing.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.PromoLink;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;

import api.ApiClient;
import api.ApiObserver;
import display.DisplayUtils;
import helper.AdNavigator;
import state.AppState;

/**
 * The launcher. It fetches the app config and, when there is no session yet, the device guest,
 * then opens the main screen; the skip button opens it at once.
 */
public class WelComeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        findViewById(R.id.tv_skip).setOnClickListener(new com.google.android.material.search.ViewClicks(20, this));
        ApiClient.get().getAppConfig()
                .compose(new ActivityLifecycleBinder<>(this))
                .subscribe(new ApiObserver<PromoLink>(this, false) {
                    @Override
                    public void onHandleSuccess(PromoLink data) {
                        PlayerApplication.instance.setPromoLink(data);
                        initUser();
                    }

                    @Override
                    public void onHandleError(String msg) {
                        initUser();
                    }
                });
    }

    private void initUser() {
        if (PlayerApplication.instance.getAccountInfo() != null) {
            enterMain();
            return;
        }
        // The same timestamp string is both sent and signed, so the request carries a matching
        // pair.
        String time = AppState.timestamp();
        ApiClient.get().initUserInfo(DisplayUtils.getDeviceId(), time, AppState.sign(time))
                .compose(new ActivityLifecycleBinder<>(this))
                .subscribe(new ApiObserver<UserInfo>(this, true) {
                    @Override
                    public void onHandleSuccess(UserInfo data) {
                        PlayerApplication.instance.saveUserInfo(data);
                        enterMain();
                    }

                    @Override
                    public void onHandleError(String msg) {
                        // A failed guest sign-in still enters the main screen, with no account
                        // info saved.
                        super.onHandleError(msg);
                        enterMain();
                    }
                });
    }

    private void enterMain() {
        // Once finish() has run, later calls return here, so a late network answer or a second tap
        // cannot open the main screen twice.
        if (isFinishing()) return;
        AdNavigator.openMain(this);
        finish();
    }
}
