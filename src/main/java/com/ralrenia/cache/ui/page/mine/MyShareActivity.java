/*
 * Shows the user's promotion link from the application-wide PromoLink and offers a share sheet and
 * an invite-code dialog. The sheet is built once in onCreate and kept in shareDialog. Its listener
 * calls onShareAction, which dismisses it and then reads the link back from the TextView rather
 * than from PromoLink. So the copied text and the QR code always match what the page shows.
 */
package com.ralrenia.cache.ui.page.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.search.ScreenClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.PromoLink;
import com.ralrenia.cache.utils.SingleToast;

import imaging.ImageSaveUtils;
import imaging.QrCodeUtils;
import state.AppState;
import ui.dialog.InviteCodeDialog;
import ui.dialog.ShareSaveDialog;

/** The user's share link; the share button opens the sheet that copies it or saves its QR code; the invite-code row takes the inviter's code. */
@Route(path = "/app/share")
public class MyShareActivity extends BaseActivity {
    public Dialog shareDialog;
    /** The download dialog; it closes once the download has succeeded. */
    public Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_share);
        initToolbarStatus();
        setToolBarTitle(getString(R.string.my_share_title));
        PromoLink promo = PlayerApplication.instance.getPromoLink();
        // A missing PromoLink and a null link both fall back to the empty string, so setText never
        // receives null.
        String link = promo != null && promo.getLink() != null ? promo.getLink() : "";
        ((TextView) findViewById(R.id.tv_share_link)).setText(link);
        ShareSaveDialog sheet = new ShareSaveDialog(this);
        // The method reference binds this activity, so the sheet calls back into onShareAction for
        // every choice.
        sheet.listener = this::onShareAction;
        shareDialog = sheet;
        findViewById(R.id.btn_share).setOnClickListener(new ScreenClicks(24, this));
        // A new InviteCodeDialog is made on every tap and shown under the "inviteCode" tag.
        findViewById(R.id.tv_invite_code).setOnClickListener(v -> new InviteCodeDialog().show(getSupportFragmentManager(), "inviteCode"));
    }

    /** The share sheet's choice: copy the link, or save its QR code to the gallery. */
    public void onShareAction(String action) {
        // The sheet is closed before either action runs, so it is gone even if saving fails.
        shareDialog.dismiss();
        String link = ((TextView) findViewById(R.id.tv_share_link)).getText().toString();
        // The action is compared with the copy label's text. Any other value, not only the save
        // label, falls to the QR branch.
        if (getString(R.string.dialog_share_copy).equals(action)) {
            AppState.copyText(this, link);
            SingleToast.show(this, getString(R.string.my_share_copied));
        } else {
            // The QR bitmap is 400 by 400 pixels. The callback receives whether saving worked, and
            // a toast reports the result.
            ImageSaveUtils.saveBitmap(this, QrCodeUtils.createQrBitmap(400, 400, link), ok -> SingleToast.show(this, ok ? "保存成功" : "保存失败"));
        }
    }
}
