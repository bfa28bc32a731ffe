/*
 * Handles account registration: account, password and an unchecked promo code are read when the
 * finish button is pressed, checked locally with the same rules as password login, and sent to the
 * register API. Clicks go through one onClick that first drops rapid repeats. The close icon and
 * the login link both just finish the screen, and the user-agreement link loads the agreement
 * through the API.
 */
package com.ralrenia.cache.ui.page.login;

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
import com.ralrenia.cache.base.PlayerBaseActivity;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import com.ralrenia.cache.utils.SingleToast;

import java.util.LinkedHashMap;

import signin.AccountTextWatcher;
import signin.RegisterListener;
import signin.RegisterPasswordTextWatcher;
import signin.RegisterUserPaperListener;

import state.AppState;
import api.ApiClient;

@Route(path = "/app/register")
public final class RegisterKmActivity extends PlayerBaseActivity implements View.OnClickListener {
    public static final int defaultValue = 0;
    public final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_register_km);
        initImmersionBar();
        // Views are looked up through the cache and used without a null check, so each id must
        // exist in activity_register_km.
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.iv_finish);
        imageView.setOnClickListener(this);
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.ll_login);
        linearLayout.setOnClickListener(this);
        Button button = (Button) _$_findCachedViewById(R.id.btn_finish);
        button.setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.user_paper)).setOnClickListener(this);
        EditText editText = (EditText) _$_findCachedViewById(R.id.et_activity_register_km_account);
        editText.addTextChangedListener(new AccountTextWatcher(this));
        EditText passwordInput = (EditText) _$_findCachedViewById(R.id.et_activity_register_km_password);
        passwordInput.addTextChangedListener(new RegisterPasswordTextWatcher(this));
    }

    /**
     * Caches each found view by id; a missing id is not cached and returns null.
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

        // A click too soon after the previous one is dropped.
        if (AppState.isFastClick()) return;

        int i = view.getId();
        if (i == R.id.user_paper) {
            ApiClient.getInstance()
                    .loadUserPaper()
                    .compose(new ActivityLifecycleBinder(this))
                    .subscribe(new RegisterUserPaperListener(this));


        } else if (i != R.id.btn_finish) {
            // Any id besides the agreement link and the finish button lands here; only the close
            // icon and the login link act, by finishing the screen.
            if (i == R.id.iv_finish || i == R.id.ll_login) {
                finish();
            }

        } else {
            EditText editText = (EditText) _$_findCachedViewById(R.id.et_activity_register_km_account);
            String name = editText.getText().toString();
            EditText passwordInput = (EditText) _$_findCachedViewById(R.id.et_activity_register_km_password);
            String pwd = passwordInput.getText().toString();
            EditText promoInput = (EditText) _$_findCachedViewById(R.id.et_activity_register_km_promo_code);
            // The promo code is sent as typed, including when empty, and is never validated.
            String promoCode = promoInput.getText().toString();
            // The first failing check picks the toast: empty account, empty password, account
            // under 4 characters, password under 6. E.g. "user1" with "12345" passes the first
            // three and fails on the password length.
            if (TextUtils.isEmpty(name)) {
                msg = getString(R.string.login_account_empty);
            } else if (TextUtils.isEmpty(pwd)) {
                msg = getString(R.string.login_pwd_empty);
            } else if (name.length() < 4) {
                msg = getString(R.string.username_not_rule);
            } else if (pwd.length() < 6) {
                msg = getString(R.string.pwd_not_rule);
            } else {
                // The register call also gets the promo code; RegisterListener receives the
                // password and account as typed.
                ApiClient.getInstance()
                        .register(name, pwd, promoCode)
                        .compose(new ActivityLifecycleBinder(this))
                        .subscribe(new RegisterListener(this, pwd, name));
                return;
            }
            SingleToast.show(this, msg);
        }
    }
}
