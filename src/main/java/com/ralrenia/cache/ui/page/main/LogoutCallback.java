/*
 * Stores the guest session and clears the saved account and password before MainActivity starts,
 * so the fresh main screen reads the guest state, then closes the account manager.
 */
package com.ralrenia.cache.ui.page.main;

import android.content.Intent;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.apphttp.BeanCallback;
import com.ralrenia.cache.base.AccountStore;
import com.ralrenia.cache.bean.UserInfo;

import network.RequestClient;

/** The device's guest account after a log-out: saved as the session, the last account and password forgotten, then the main screen anew. */
public final class LogoutCallback extends BeanCallback<UserInfo> {
    public final UserMangerActivity activity;

    public LogoutCallback(UserMangerActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfo data, RequestClient client) {
        PlayerApplication.instance.saveUserInfo(data);
        AccountStore.save("", "");
        // NEW_TASK with CLEAR_TASK removes every earlier activity, so Back cannot return to the
        // logged-in screens.
        activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
