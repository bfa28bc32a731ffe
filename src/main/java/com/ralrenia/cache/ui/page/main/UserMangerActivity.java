/*
 * Wires the account page's rows: logout, the avatar option sheet, three router navigations, and
 * the nickname row. The nickname shown comes from PlayerApplication's stored account info.
 * Changing it goes through NicknameDialog, then a server update, then a write-back of the stored
 * UserInfo, so other readers of that info see the new name. toLogin is a public entry point that
 * routes to the login page.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.search.ViewClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;

import api.ApiClient;
import api.ApiObserver;
import app.listener.ActionDispatcher;
import option.OptionDialog;
import router.RouterNavigator;
import ui.dialog.NicknameDialog;

/**
 * The account page: the nickname (changed in its dialog), the account proof, binding a phone, renaming, and log out. With a saved phone and password it first offers the account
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
        findViewById(R.id.btn_login_out).setOnClickListener(new ViewClicks(19, this));
        // Album is listed before camera; the dispatcher passed here handles whichever one is
        // chosen.
        findViewById(R.id.tv_avatar).setOnClickListener(v -> OptionDialog.show(this,
                new String[]{getString(R.string.select_album), getString(R.string.select_camera)}, new ActionDispatcher(0, this)));
        findViewById(R.id.tv_account_proof).setOnClickListener(v -> RouterNavigator.navigate("/my/myAccountProof"));
        findViewById(R.id.tv_bind_phone).setOnClickListener(v -> RouterNavigator.navigate("/user/bindPhone"));
        findViewById(R.id.tv_update_account).setOnClickListener(v -> RouterNavigator.navigate("/user/updateAccount"));
        TextView nickname = findViewById(R.id.tv_nickname);
        // Requires stored account info at this point; a null account makes getNick_name throw.
        nickname.setText(PlayerApplication.instance.getAccountInfo().getNick_name());
        nickname.setOnClickListener(v -> {
            NicknameDialog dialog = new NicknameDialog();
            // The dialog starts from the text currently shown, which after a successful rename is
            // already the new name.
            dialog.nickname = nickname.getText().toString();
            dialog.confirmListener = confirm -> {
                // Read from the dialog's field at confirm time, so exactly what was typed is sent;
                // no check on blank text happens here.
                String name = ((EditText) dialog.findViewById(R.id.et_modify_nick_name)).getText().toString();
                ApiClient.getInstance().updateNickname(name).compose(new ActivityLifecycleBinder(this)).subscribe(new ApiObserver<Object>(this, true) {
                    @Override
                    public void onHandleSuccess(Object data) {
                        // The stored info is updated only after the server accepts the name. If
                        // the request fails, the label, the stored info and the open dialog stay
                        // as they were.
                        UserInfo user = PlayerApplication.instance.getAccountInfo();
                        user.setNick_name(name);
                        PlayerApplication.instance.saveUserInfo(user);
                        nickname.setText(name);
                        dialog.dismiss();
                    }
                });
            };
            dialog.show(getSupportFragmentManager(), "nickname");
        });
    }

    public void toLogin() {
        RouterNavigator.navigate("/app/login");
    }
}
