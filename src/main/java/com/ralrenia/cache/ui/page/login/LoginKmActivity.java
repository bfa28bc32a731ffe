/*
 * Handles account-and-password login: two fields with text watchers, a login button that checks
 * input locally before calling the API, and links to SMS login, password recovery, registration
 * and the user agreement. Every click goes through one onClick that first drops rapid repeats via
 * AppState.isFastClick. The newest live instance is kept in a static field so other code can reach
 * it, and it is cleared only when that same instance is destroyed.
 */
package com.ralrenia.cache.ui.page.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.player.app.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import com.ralrenia.cache.utils.SingleToast;

import router.RouterNavigator;

import java.util.LinkedHashMap;

import signin.LoginSuccessListener;
import signin.LoginUserPaperListener;
import signin.PasswordTextWatcher;
import signin.PhoneTextWatcher;

import state.AppState;
import api.ApiClient;

@Route(path = "/app/login")
public final class LoginKmActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate and cleared in onDestroy; it holds a live activity, so readers must allow
     * for null.
     */
    @SuppressLint("StaticFieldLeak")
    public static LoginKmActivity instance;
    public final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login_km);
        instance = this;
        initImmersionBar();
        AppState.bindTextWatcher((EditText) _$_findCachedViewById(R.id.et_number), new PhoneTextWatcher(this));
        AppState.bindTextWatcher((EditText) _$_findCachedViewById(R.id.et_activity_login_km_pwd), new PasswordTextWatcher(this));
        ((LinearLayout) _$_findCachedViewById(R.id.ll_register)).setOnClickListener(this);
        ((Button) _$_findCachedViewById(R.id.btn_login)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.user_paper)).setOnClickListener(this);
        ((ImageView) _$_findCachedViewById(R.id.iv_finish)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.tv_activity_login_new_sms)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.tv_activity_login_new_forget)).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check stops an older instance, destroyed after a newer one was created,
        // from clearing the newer one's reference.
        if (instance == this) instance = null;
    }

    /**
     * Caches each found view by id in viewCache; ids with no view are not cached and yield null.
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
    public void onClick(View view) {
        String msg;
        // Returning here drops a click that comes too soon after the last one, so a double tap
        // does not send two requests.
        if (AppState.isFastClick()) return;
        // Clicks on any id without a case do nothing.
        switch (view.getId()) {
            case R.id.btn_login: {
                String name = ((EditText) _$_findCachedViewById(R.id.et_number)).getText().toString();
                String pwd = ((EditText) _$_findCachedViewById(R.id.et_activity_login_km_pwd)).getText().toString();
                // Checks run in order and the first failure picks the toast: empty account, empty
                // password, account under 4 characters, password under 6. E.g. "abc" with "123456"
                // reaches the third check and shows username_not_rule.
                if (TextUtils.isEmpty(name)) {
                    msg = getString(R.string.login_account_empty);
                } else if (TextUtils.isEmpty(pwd)) {
                    msg = getString(R.string.login_pwd_empty);
                } else if (name.length() < 4) {
                    msg = getString(R.string.username_not_rule);
                } else if (pwd.length() < 6) {
                    msg = getString(R.string.pwd_not_rule);
                } else {
                    // The request is composed with an ActivityLifecycleBinder for this activity
                    // and handled by LoginSuccessListener, which receives the password and account
                    // as typed.
                    ApiClient.getInstance().login(name, pwd)
                            .compose(new ActivityLifecycleBinder(this))
                            .subscribe(new LoginSuccessListener(this, pwd, name));
                    return;
                }
                SingleToast.show(this, msg);
                return;
            }

            case R.id.user_paper:
                ApiClient.getInstance().loadUserPaper().compose(new ActivityLifecycleBinder(this))
                        .subscribe(new LoginUserPaperListener(this));
                return;

            case R.id.tv_activity_login_new_sms:
                // Opens the SMS login route without finishing this screen, so going back returns
                // here.
                RouterNavigator.navigate("/app/loginSms");

                return;

            case R.id.tv_activity_login_new_forget:
                RouterNavigator.navigate("/user/forgetPassword");
                return;

            case R.id.iv_finish:
                finish();
                return;

            case R.id.ll_register:
                RouterNavigator.navigate("/app/register");
                return;
        }
    }
}
