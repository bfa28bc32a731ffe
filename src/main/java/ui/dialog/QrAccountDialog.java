/*
 * Full-screen credential card. On creation it reads the stored account and password, fills the
 * label views, builds a 200×200 QR bitmap from them and enables saving; missing credentials close
 * it at once. Unlike AccountDialog, it uses layout dialog_account_ai_place, always shows the close
 * icon, and passes a SaveImageListener built with this dialog. The save button passes the key
 * isSaveAccount to KV.put and asks ImageSaveUtils to capture the ll_qrcode_bg container.
 */
package ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.player.app.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.base.AccountStore;
import com.ralrenia.cache.dialog.base.BaseDialog;
import com.ralrenia.cache.utils.KV;

import app.listener.SaveImageListener;
import state.AppState;
import imaging.ImageSaveUtils;
import imaging.QrCodeUtils;

public final class QrAccountDialog extends BaseDialog implements View.OnClickListener {

    public LinearLayout ll_qrcode_bg;
    public ImageView iv_qrcode;
    public ImageView iv_close;

    public TextView tv_login_name, tv_login_pwd, tv_official_web;
    public Button btn_save;

    public QrAccountDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_account_ai_place;
    }

    @Override
    public boolean canCancel() {
        return false;
    }

    @Override
    public int getDialogStyle() {
        return R.style.update_dialog;
    }

    @Override
    public void setWindowAttributes(Window window) {

        try {
            // The window is sized to the full display; any exception is printed and the defaults
            // stay.
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = displayMetrics.widthPixels;
            params.height = displayMetrics.heightPixels;
            // The OR keeps the existing gravity bits.
            params.gravity |= Gravity.CENTER;
            window.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ll_qrcode_bg = (LinearLayout) findViewById(R.id.ll_qrcode_bg);
        iv_qrcode = (ImageView) findViewById(R.id.iv_qrcode);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_login_name = (TextView) findViewById(R.id.tv_login_name);
        tv_login_pwd = (TextView) findViewById(R.id.tv_login_pwd);
        tv_official_web = (TextView) findViewById(R.id.tv_official_web);
        btn_save = (Button) findViewById(R.id.btn_save);

        iv_close.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        String account = AccountStore.getAccount();
        String password = AccountStore.getPassword();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            if (PlayerApplication.instance.getPromoLink() != null) {
                String link = PlayerApplication.instance.getPromoLink().getLink();
                if (link != null) {
                    // A "?" at index 0 is not cut: "home?x=1" becomes "home", while "?x=1" stays
                    // as it is.
                    if (link.indexOf("?") > 0) {
                        link = link.substring(0, (link.indexOf("?")));
                    }
                } else {
                    // A null link becomes empty so the label never shows "null"; a null promo link
                    // object skips the label entirely.
                    link = "";
                }
                tv_official_web.setText("官网地址：" + link);
            }
            tv_login_name.setText("登录账号：" + account);
            tv_login_pwd.setText("登录密码：" + password);
            int QR_WIDTH = 200, QR_HEIGHT = 200;
            // Two encode passes with the prefix added between them form the payload; any change to
            // this order changes what the QR holds.
            String content = account + "," + password;
            content = AppState.encode(content);
            content = AppState.encode(AppState.getQrPrefix().concat(content));
            Bitmap bitmap = QrCodeUtils.createQrBitmap(QR_WIDTH, QR_HEIGHT, content);
            iv_qrcode.setImageBitmap(bitmap);
            btn_save.setEnabled(true);
        } else {
            // Without both credentials there is nothing to show, so the dialog closes.
            dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id, and only close and save are given this listener here.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_save:
                KV.put(true, "isSaveAccount");
                ImageSaveUtils.saveViewImage(requireActivity(), ll_qrcode_bg, new SaveImageListener(12, this));
                break;
        }
    }

}
