/*
 * Resets the password of the account bound to a phone number. One click handler serves both the
 * request-code label and the submit button: it checks the fields in order and either sends a
 * request or shows the first failing message as a toast. A code request uses CODE_TYPE and country
 * code "86", and its answer goes to SendCodeListener. A successful reset shows a toast and
 * finishes the page.
 */
package com.ralrenia.cache.ui.page.mine.pwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import com.ralrenia.cache.utils.SingleToast;
import com.ralrenia.cache.utils.ValidationUtils;

import java.util.Objects;

import api.ApiClient;
import api.ApiObserver;
import app.ui.listener.ActionClickListener;
import kotlin.jvm.internal.Ref.BooleanRef;
import signin.SendCodeListener;
import state.AppState;

/**
 * The forgotten password: a new one is set for the account bound to the phone, with an SMS code
 * sent to that phone.
 */
@Route(path = "/user/forgetPassword")
public final class SetAccountPwdActivity extends BaseActivity implements View.OnClickListener {

    /** The Kotlin synthetic view cache the password toggle reads through. */
    public View _$_findCachedViewById(int id) {
        // Nothing is cached: each call is a plain findViewById.
        return findViewById(id);
    }
    /** The SMS purpose of a password reset (1 is login, 2 bind phone). */
    public static final int CODE_TYPE = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_account_pwd);
        // The toolbar is looked up from the inflated layout, so setContentView must come first or
        // the lookup would return null.
        initImmersionBar(findViewById(R.id.toolbar));
        setToolBarTitle("找回密码");
        findViewById(R.id.tv_request_code).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // The toggle listener gets case 3 and a fresh BooleanRef, whose element starts false, so
        // the shown-or-hidden state lives in that listener.
        findViewById(R.id.iv_set_account_pwd_new).setOnClickListener(new ActionClickListener(new BooleanRef(), 3, this));
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped before any field is read.
        if (AppState.isFastClick()) return;
        String phone = text(R.id.et_number);
        String message;
        if (v.getId() == R.id.tv_request_code) {
            // As on the SMS login, a code is asked for only while the label reads "获取验证码".
            if (!Objects.equals(((TextView) v).getText(), "获取验证码")) return;
            if (TextUtils.isEmpty(phone)) {
                message = getString(R.string.login_phone_empty);
            } else if (!ValidationUtils.isValidPhone(phone)) {
                message = getString(R.string.login_phone_incorrect);
            } else {
                // The country code is fixed at "86". The answer goes to SendCodeListener, which is
                // given this activity.
                ApiClient.getInstance().requestSmsCode("86", phone, CODE_TYPE)
                        .compose(new ActivityLifecycleBinder<>(this))
                        .subscribe(new SendCodeListener(this));
                // Returning here skips the toast at the end, which is only for validation
                // failures.
                return;
            }
        } else {
            String code = text(R.id.et_ver_code);
            String password = text(R.id.et_set_account_pwd_new);
            if (TextUtils.isEmpty(phone)) {
                message = getString(R.string.login_phone_empty);
            } else if (!ValidationUtils.isValidPhone(phone)) {
                message = getString(R.string.login_phone_incorrect);
            } else if (TextUtils.isEmpty(code)) {
                message = getString(R.string.vercode_is_empty);
            } else if (password.length() < 6) {
                message = getString(R.string.pwd_not_rule);
            } else {
                ApiClient.getInstance().resetPassword(phone, code, password)
                        .compose(new ActivityLifecycleBinder<>(this))
                        .subscribe(new ApiObserver<Object>(this, true) {
                            @Override
                            public void onHandleSuccess(Object data) {
                                SingleToast.show(SetAccountPwdActivity.this, "密码已重置，请重新登录");
                                // The page closes only on success. Failures are left to
                                // ApiObserver.
                                finish();
                            }
                        });
                return;
            }
        }
        // Every path that did not start a request arrives here with message set, which is why each
        // request branch returns right after subscribing.
        SingleToast.show(this, message);
    }
}
