/*
 * Displays the stored login account and password, an optional site label and a QR image built from
 * both, in a dialog sized to the whole screen. onActivityCreated looks up the views, fills them
 * and builds the QR once. If either credential is empty, it dismisses at once instead. The save
 * button passes the key isSaveAccount to KV.put and hands the view found under ll_qrcode_bg to
 * ImageSaveUtils, so that container is captured as one image.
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

import app.listener.DialogCancelListener;
import state.AppState;
import imaging.ImageSaveUtils;
import imaging.QrCodeUtils;

public final class AccountDialog extends BaseDialog implements View.OnClickListener {
    public LinearLayout loginLayout;
    public ImageView qrCodeImage;
    public ImageView closeButton;

    public TextView loginNameText, loginPwdText, officialWebText;
    public Button saveButton;

    public AccountDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_account;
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
            // Reads the full display size so the window covers the screen; any failure is printed
            // and the window keeps its default attributes.
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = displayMetrics.widthPixels;
            params.height = displayMetrics.heightPixels;
            // The OR adds centre gravity to the existing flags instead of replacing them.
            params.gravity |= Gravity.CENTER;
            window.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loginLayout = (LinearLayout) this.findViewById(R.id.ll_qrcode_bg);
        qrCodeImage = (ImageView) this.findViewById(R.id.iv_qrcode);
        closeButton = (ImageView) this.findViewById(R.id.iv_close);
        loginNameText = (TextView) this.findViewById(R.id.tv_login_name);
        loginPwdText = (TextView) this.findViewById(R.id.tv_login_pwd);
        officialWebText = (TextView) this.findViewById(R.id.tv_official_web);
        saveButton = (Button) this.findViewById(R.id.btn_save);

        closeButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // When the application flag is set, the close icon leaves the layout, so the iv_close
        // branch of onClick can no longer be reached.
        if (PlayerApplication.instance.isAccountCloseHidden()) {
            closeButton.setVisibility(View.GONE);
        }

        String account = AccountStore.getAccount();
        String password = AccountStore.getPassword();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            if (PlayerApplication.instance.getPromoLink() != null) {
                String link = PlayerApplication.instance.getPromoLink().getLink();
                if (link != null) {
                    // Only a query after the first character is cut: "site/page?ref=7" becomes
                    // "site/page", while a link starting with "?" stays whole because indexOf
                    // returns 0.
                    if (link.indexOf("?") > 0) {
                        link = link.substring(0, (link.indexOf("?")));
                    }
                } else {
                    // A null link gives the label prefix alone; when getPromoLink() itself is
                    // null, the site text is never set here.
                    link = "";
                }
                officialWebText.setText("官网地址：" + link);
            }
            loginNameText.setText("登录账号：" + account);
            loginPwdText.setText("登录密码：" + password);
            int QR_WIDTH = 200, QR_HEIGHT = 200;
            // The payload is account and password joined by a comma and encoded, then prefixed
            // with getQrPrefix() and encoded a second time; changing this order changes what the
            // 200×200 QR holds.
            String content = account + "," + password;
            content = AppState.encode(content);
            content = AppState.encode(AppState.getQrPrefix().concat(content));
            Bitmap bitmap = QrCodeUtils.createQrBitmap(QR_WIDTH, QR_HEIGHT, content);
            qrCodeImage.setImageBitmap(bitmap);
            // Save is enabled only on this branch, after the bitmap has been set.
            saveButton.setEnabled(true);
        } else {
            // Missing credentials leave nothing to show, so the dialog closes straight away.
            super.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            super.dismiss();
        } else if (id == R.id.btn_save) {
            KV.put(true, "isSaveAccount");
            // The capture covers the ll_qrcode_bg container, and the listener is built with this
            // dialog.
            ImageSaveUtils.saveViewImage(requireActivity(), loginLayout, new DialogCancelListener(14, this));
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
