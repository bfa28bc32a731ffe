/*
 * Handles phone-and-code login: the user picks an area code, passes a slide check to have a code
 * sent, then logs in with the phone, code and area. Clicks go through one onClick guarded by
 * AppState.isFastClick. The area code is shared state, written by onNation from the EventBus and
 * read by both the code request and the login request. onLoginSuccess persists the logged-in user
 * from userInfo, posts an update event and finishes with RESULT_OK; the activity stays registered
 * with the EventBus from onCreate until onDestroy.
 */
package com.ralrenia.cache.ui.page.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.player.app.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.base.PlayerBaseActivity;
import com.ralrenia.cache.bean.Auth;
import com.ralrenia.cache.bean.Nation;
import com.ralrenia.cache.bean.UpdateUserLocalDataEvent;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.ui.page.ai.AIPresenter;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import com.ralrenia.cache.utils.KV;
import com.ralrenia.cache.utils.SingleToast;
import com.ralrenia.cache.utils.ValidationUtils;

import app.ui.listener.RouteClickListener;

import java.util.LinkedHashMap;
import java.util.Objects;

import signin.SendCodeListener;
import signin.SmsCodeTextWatcher;
import signin.SmsLoginListener;
import signin.SmsPhoneTextWatcher;
import signin.SmsUserPaperListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import data.SearchHistory;
import ui.dialog.AreaSelectDialog;
import ui.dialog.ClickListenerAdapter;
import ui.dialog.VerifyDialog;
import com.google.gson.Gson;
import state.AppState;
import api.ApiClient;

@Route(path = "/app/loginSms")
public final class LoginKmSmsActivity extends PlayerBaseActivity implements View.OnClickListener {
    public static final int defaultValue = 0;
    /**
     * Must be set before onLoginSuccess runs; when it is null, only the clean-up, event, result
     * and finish steps happen.
     */
    public UserInfo userInfo;
    /** The area code the phone is sent with, picked in the area dialog. */
    public String area = "86";

    public final LinkedHashMap viewCache = new LinkedHashMap();

    public final void onLoginSuccess() {
        UserInfo e = this.userInfo;
        if (e != null) {
            // The Auth built from the user's id and token becomes the app-wide AppState.auth and
            // is passed as JSON to KV.put along with AppState.getStorageKey(); the user is then
            // saved to the application and inserted through its DAO.
            AppState.auth = new Auth(e.getUserId(), e.getToken());
            KV.put(new Gson().toJson(AppState.auth), AppState.getStorageKey());
            PlayerApplication.instance.saveUserInfo(e);
            PlayerApplication.instance.getDao().insert(e);
        }
        SearchHistory.save("");
        // The cached AI request and result are dropped, so nothing cached before this login is
        // reused afterwards.
        AIPresenter.cachedResult = null;
        AIPresenter.cachedRequest = null;
        // Subscribers to UpdateUserLocalDataEvent are notified before the screen closes.
        EventBus.getDefault().post(new UpdateUserLocalDataEvent());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login_km_sms);
        initImmersionBar();


        AppState.bindTextWatcher((EditText) _$_findCachedViewById(R.id.et_number), new SmsPhoneTextWatcher(this));
        AppState.bindTextWatcher((EditText) _$_findCachedViewById(R.id.et_ver_code), new SmsCodeTextWatcher(this));
        ((Button) _$_findCachedViewById(R.id.btn_login)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.user_paper)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.tv_request_code)).setOnClickListener(this);
        ((ImageView) _$_findCachedViewById(R.id.iv_finish)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.tv_activity_login_km_sms_pwd)).setOnClickListener(new ClickListenerAdapter(25, this));
        ((TextView) _$_findCachedViewById(R.id.tv_register)).setOnClickListener(new RouteClickListener(7));
        // Registered here and unregistered in onDestroy; onNation receives events only in between.
        EventBus.getDefault().register(this);
        _$_findCachedViewById(R.id.tv_area).setOnClickListener(v -> {
            AreaSelectDialog dialog = new AreaSelectDialog(this);
            // Each area_codes entry is split on spaces and its first two parts build a Nation, so
            // every entry needs at least one space or the split indexing throws.
            for (String nation : getResources().getStringArray(R.array.area_codes)) {
                dialog.nations.add(new Nation(nation.split(" ")[0], nation.split(" ")[1]));
            }
            dialog.show();
        });
    }

    /** The area picked in the area dialog. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNation(Nation nation) {
        // E.g. a Nation whose code is "852" sets area to "852" and the label to "+852"; later code
        // and login requests send that value.
        area = nation.getCode();
        ((TextView) _$_findCachedViewById(R.id.tv_area)).setText("+" + area);
    }

    /**
     * Caches each found view by id; a missing view returns null and is looked up again next time.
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
        setResult(RESULT_OK);
    }

    @Override
    public void onClick(View view) {
        // A click too soon after the previous one is dropped, for every button here.
        if (AppState.isFastClick()) return;
        int id = view.getId();
        if (id == R.id.user_paper) {
            ApiClient.getInstance().loadUserPaper().compose(new ActivityLifecycleBinder(this))
                    .subscribe(new SmsUserPaperListener(this));

        } else if (id == R.id.btn_login) {
            String mobile = ((EditText) _$_findCachedViewById(R.id.et_number)).getText().toString();
            String smsCode = ((EditText) _$_findCachedViewById(R.id.et_ver_code)).getText().toString();
            String msg;
            // Order matters: empty phone, then empty code, then phone format. Only a valid phone
            // sends the login, with the current area.
            if (TextUtils.isEmpty(mobile)) {
                msg = getResources().getString(R.string.login_phone_empty);
            } else if (TextUtils.isEmpty(smsCode)) {
                msg = getResources().getString(R.string.vercode_is_empty);
            } else if (ValidationUtils.isValidPhone(mobile)) {
                ApiClient.getInstance()
                        .loginBySms(area, mobile, smsCode).compose(new ActivityLifecycleBinder(this))
                        .subscribe(new SmsLoginListener(this));
                return;
            } else {
                msg = getResources().getString(R.string.login_phone_incorrect);
            }
            SingleToast.show(PlayerApplication.instance, msg);

        } else if (id == R.id.tv_request_code) {
            Object typed = null;
            TextView codeButton = (TextView) _$_findCachedViewById(R.id.tv_request_code);
            // Acts only while the button text equals "获取验证码"; with any other text the click does
            // nothing.
            if (Objects.equals(codeButton != null ? codeButton.getText() : null, "获取验证码")) {
                EditText editText = (EditText) _$_findCachedViewById(R.id.et_number);
                if (editText != null) {
                    typed = editText.getText();
                }
                // If the field is missing, typed stays null and valueOf gives the text "null". That
                // is not empty, so it falls through to phone validation.
                String valueOf = String.valueOf(typed);
                if (TextUtils.isEmpty(valueOf)) {
                    SingleToast.show(this, "手机号不能为空");
                } else if (ValidationUtils.isValidPhone(valueOf)) {
                    // The slide captcha is passed first; the phone number is sent with the picked area code.
                    VerifyDialog verify = new VerifyDialog("");
                    verify.setClickListener(v -> {
                        ApiClient.getInstance().requestSmsCode(area, valueOf, 1)
                                .compose(new ActivityLifecycleBinder(this))
                                .subscribe(new SendCodeListener(this));
                    });
                    verify.show(getSupportFragmentManager(), "verify");
                } else {
                    SingleToast.show(PlayerApplication.instance, getResources().getString(R.string.login_phone_incorrect));
                }
            }

        } else if (id == R.id.iv_finish) finish();
    }
}
