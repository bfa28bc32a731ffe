/*
 * Shows the signed-in account's login name, password, a site address and a QR code built from the
 * credentials, and enables the save button once they are shown. Credentials come from
 * AccountStore; if either is empty, the screen shows a short toast and closes without filling any
 * view. The address comes from the application's PromoLink data, and views are looked up once
 * through a per-activity cache.
 */
package com.ralrenia.cache.ui.page.mine.user;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.search.ScreenClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.base.AccountStore;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.PromoLink;

import display.DisplayUtils;

import imaging.QrCodeUtils;

import java.util.LinkedHashMap;

import state.AppState;

@Route(path = "/my/myAccountProof")
public final class AccountProofActivity extends BaseActivity {
    public static final int zeroValue = 0;
    /**
     * Maps layout view ids to views already found, so repeated lookups skip findViewById.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Stays empty when no link can be resolved, so the address line then shows only its label.
        String url = "";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_proof);
        initImmersionBar(findViewById(R.id.toolbar));
        setToolBarTitle("账号凭证");

        Button btnSave = (Button) _$_findCachedViewById(R.id.btn_save);
        btnSave.setOnClickListener(new ScreenClicks(27,this));

        String account = AccountStore.getAccount();
        String password = AccountStore.getPassword();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            // only the "mm13" build shows the configured website address
            if ("mm3" == "mm13") {
                String webSite = PlayerApplication.instance.getPromoLink().getWeb_site_address();
                if (webSite == null){
                    webSite = "";
                }
                url = webSite;
                // An empty configured address falls back to the default from DisplayUtils.
                if (TextUtils.isEmpty(webSite)) {
                    String defaultUrl = DisplayUtils.getDefaultUrl();
                    url = defaultUrl;
                }
            } else {
                PromoLink link = PlayerApplication.instance.getPromoLink();
                // A null PromoLink or a null link leaves url empty.
                String s = link != null ? link.getLink() : null;
                if (s != null) {
                    // strip the query part of the link
                    if (s.indexOf("?") > 0) {
                        String substring = s.substring(0, s.indexOf("?"));
                        url = substring;
                    } else {
                        url = s;
                    }
                }
            }

            ((TextView)_$_findCachedViewById(R.id.tv_login_name)).setText("登录账号：" + account);
            ((TextView)_$_findCachedViewById(R.id.tv_login_pwd)).setText("登录密码：" + password);
            ((TextView)_$_findCachedViewById(R.id.tv_official_web)).setText("官网地址：" + url);

            // The QR text is "account,password" encoded, prefixed with the QR prefix, then encoded
            // again, and drawn as a 200 by 200 bitmap.
            Bitmap bitmap = QrCodeUtils.createBitmap(200, 200, AppState.encode(AppState.getQrPrefix().concat(AppState.encode(account+","+password))));
            ((ImageView)_$_findCachedViewById(R.id.iv_qrcode)).setImageBitmap(bitmap);
            // The save button is enabled only on this path, after every view has been filled.
            btnSave.setEnabled(true);
            return;
        }
        // Reached when the account or the password is empty.
        ToastUtils.showShort("未获取到账号密码");
        finish();
    }

    public final View _$_findCachedViewById(int i) {
        View view = (View)this.viewCache.get(i);
        // Only non-null results are cached, so an id missing from the layout is looked up again on
        // every call.
        if (view == null) {
            view = this.findViewById(i);

            if (view != null) {
                this.viewCache.put(i, view);
            }
        }
        return view;
    }
}
