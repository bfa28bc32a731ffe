package com.ralrenia.cache.ui.page.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.material.search.f_2;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.PromoLink;

import state.AppState;

/** The user's share link; the share button offers to copy it. */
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
        String link = promo != null && promo.getLink() != null ? promo.getLink() : "";
        ((TextView) findViewById(R.id.tv_share_link)).setText(link);
        shareDialog = new AlertDialog.Builder(this).setMessage(link)
                .setPositiveButton(R.string.my_share_copy, (dialog, which) -> AppState.copyText(this, link)).create();
        findViewById(R.id.btn_share).setOnClickListener(new f_2(24, this));
    }
}
