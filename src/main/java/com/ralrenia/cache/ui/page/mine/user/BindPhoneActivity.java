/*
 * Binds a phone number to the current user through two requests: one asks for a verification code
 * for the number, the other sends the number with the entered code. The login button is enabled
 * only while both fields are non-empty, and both clicks are validated first, with any problem
 * shown as a toast. onCreate injects the routed "type" value, which decides whether a skip action
 * appears, and attaches text watchers and click listeners. Every call to finish posts a user-data
 * refresh event and sets RESULT_OK.
 */
package com.ralrenia.cache.ui.page.mine.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import api.ApiClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.search.ViewClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.UpdateUserLocalDataEvent;
import com.ralrenia.cache.utils.SingleToast;
import com.ralrenia.cache.utils.ValidationUtils;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.LinkedHashMap;

import callbacks.BindPhoneCallback;
import callbacks.NumberTextWatcher;
import callbacks.RequestCodeCallback;
import callbacks.VerCodeTextWatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

import state.AppState;

@Route(path = "/user/bindPhone", extras = 1)
public final class BindPhoneActivity extends BaseActivity implements View.OnClickListener {
    public static final int zeroValue = 0;
    /**
     * Filled from the route extras by ARouter in onCreate; "1" shows the skip action, and any
     * other value keeps it hidden.
     */
    @Autowired
    public String type = "0";
    public final LinkedHashMap viewCache = new LinkedHashMap();

    // the login button is usable only while both the number and the code are filled in
    public static final void updateLoginButton(BindPhoneActivity activity) {
        // An empty number goes straight to the disable path without reading the code field.
        CharSequence number = ((EditText) activity._$_findCachedViewById(R.id.et_number)).getText();
        if (number.length() != 0) {
            CharSequence verCode = ((EditText) activity._$_findCachedViewById(R.id.et_ver_code)).getText();
            if (verCode.length() != 0) {
                Button btnLogin = (Button) activity._$_findCachedViewById(R.id.btn_login);
                btnLogin.setEnabled(true);
                btnLogin.setClickable(true);
                return;
            }
        }
        // Both enabled and clickable are cleared, so the button neither looks active nor responds.
        Button btnLogin = (Button) activity._$_findCachedViewById(R.id.btn_login);
        btnLogin.setEnabled(false);
        btnLogin.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        EditText etVercode;
        EditText etPhone;
        // A click that AppState treats as too fast after the previous one is dropped entirely.
        if (!AppState.isFastClick()) {
            String number;
            int id = v.getId();
            // Only the request-code label and the login button are handled; clicks from any other
            // view do nothing.
            if (id != R.id.tv_request_code) {
                if (id == R.id.btn_login) {
                    etPhone = (EditText) _$_findCachedViewById(R.id.et_number);
                    number = etPhone.getText().toString();
                    etVercode = (EditText) _$_findCachedViewById(R.id.et_ver_code);
                    String verCode = etVercode.getText().toString();
                    // Checks run in order (empty number, bad phone format, empty code), and the
                    // first failure shows its message and stops.
                    if (TextUtils.isEmpty(number)) {
                        SingleToast.show(PlayerApplication.instance, getResources().getString(R.string.login_phone_empty));
                        return;
                    } else if (!ValidationUtils.isValidPhone(number)) {
                        SingleToast.show(PlayerApplication.instance, getResources().getString(R.string.login_phone_incorrect));
                        return;
                    } else if (TextUtils.isEmpty(verCode)) {
                        SingleToast.show(PlayerApplication.instance, getResources().getString(R.string.vercode_is_empty));
                        return;
                    } else {
                        // The request runs on the background scheduler, answers on the main thread
                        // and is tied to this activity's lifecycle. The callback gets the number.
                        ApiClient.getInstance().bindPhone(number,verCode)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(bindToLifecycle())
                                .subscribe(new BindPhoneCallback(this,number));
                    }
                }
            } else {
                TextView requestCode = (TextView) _$_findCachedViewById(R.id.tv_request_code);
                // A request starts only while the label still reads the initial prompt text; with
                // any other label text, the click is ignored.
                if (Intrinsics.areEqual(requestCode.getText(), "获取验证码")) {
                    EditText editText = (EditText) _$_findCachedViewById(R.id.et_number);

                    // The number variable is reused below to hold the toast message when
                    // validation fails.
                    number = editText.getText().toString();
                    if (TextUtils.isEmpty(number)) {
                        number = "手机号不能为空";
                    } else {
                        if (ValidationUtils.isValidPhone(number)) {
                            ApiClient.getInstance().getVerifyCode("86", number, 2)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(bindToLifecycle())
                                    .subscribe(new RequestCodeCallback(this));
                            // Returning here skips the error toast at the end of the branch.
                            return;
                        }
                        number = "请输入正确的手机号";
                    }
                    // Shows either the empty-number or the invalid-number message chosen above.
                    SingleToast.show(this, number);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // Must run before the type check below, or type would still hold its default "0".
        ARouter.getInstance().inject(this);
        initImmersionBar(findViewById(R.id.toolbar));
        if (Intrinsics.areEqual(type,"1")) {
            getRightText().setVisibility(View.VISIBLE);
            getRightText().setText("跳过");
            getRightText().setOnClickListener(new ViewClicks(26,this));
        }
        EditText etNumber = (EditText) _$_findCachedViewById(R.id.et_number);
        // Each field gets its own watcher built with this activity.
        AppState.bindTextWatcher(etNumber,new NumberTextWatcher(this));
        EditText etVercode = (EditText) _$_findCachedViewById(R.id.et_ver_code);
        AppState.bindTextWatcher(etVercode,new VerCodeTextWatcher(this));
        setToolBarTitle("绑定手机号");

        Button btnLogin = (Button) _$_findCachedViewById(R.id.btn_login);
        btnLogin.setOnClickListener(this);

        TextView requestCode = (TextView) _$_findCachedViewById(R.id.tv_request_code);
        requestCode.setOnClickListener(this);
    }

    public final View _$_findCachedViewById(int i) {
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            if (view != null) {
                this.viewCache.put(i, view);
            }
        }
        return view;
    }

    @Override
    public final void finish() {
        // Runs on every call to finish, including one from the skip action, so the caller always
        // gets RESULT_OK and a refresh event.
        EventBus.getDefault().post(new UpdateUserLocalDataEvent());
        this.setResult(RESULT_OK);
        super.finish();
    }
}
