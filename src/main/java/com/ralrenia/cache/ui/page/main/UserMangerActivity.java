package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.search.h_2;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;

import app.listener.ActionDispatcher;
import option.OptionDialog;
import router.RouterNavigator;

/**
 * The account page: the account proof, binding a phone, renaming, and log out. With a saved phone and password it first offers the account
 * dialog (once); otherwise the device's guest account replaces the signed-in one.
 * Its avatar picker (album or camera) answers to ActionDispatcher.onAlbumOptionSelected.
 */
@Route(path = "/user/userinfo")
public class UserMangerActivity extends BaseActivity {
    public boolean accountDialogShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manger);
        initToolbarStatus();
        setToolBarTitle(getString(R.string.user_manger_title));
        findViewById(R.id.btn_login_out).setOnClickListener(new h_2(19, this));
        findViewById(R.id.tv_avatar).setOnClickListener(v -> OptionDialog.show(this,
                new String[]{getString(R.string.select_album), getString(R.string.select_camera)}, new ActionDispatcher(0, this)));
        findViewById(R.id.tv_account_proof).setOnClickListener(v -> RouterNavigator.navigate("/my/myAccountProof"));
        findViewById(R.id.tv_bind_phone).setOnClickListener(v -> RouterNavigator.navigate("/user/bindPhone"));
        findViewById(R.id.tv_update_account).setOnClickListener(v -> RouterNavigator.navigate("/user/updateAccount"));
    }

    public void toLogin() {
        RouterNavigator.navigate("/app/login");
    }
}
