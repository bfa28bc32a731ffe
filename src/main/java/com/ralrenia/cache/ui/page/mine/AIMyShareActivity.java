package com.ralrenia.cache.ui.page.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ClickDispatcher;
import com.ralrenia.cache.bean.PromoLink;

import state.AppState;

/** The AI corner's share page: the share link; the right text copies it. */
public class AIMyShareActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public String link = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_share);
        initToolbarStatus();
        setToolBarTitle(getString(R.string.my_share_title));
        PromoLink promo = PlayerApplication.instance.getPromoLink();
        if (promo != null && promo.getLink() != null) link = promo.getLink();
        ((TextView) findViewById(R.id.tv_share_link)).setText(link);
        findViewById(R.id.btn_share).setVisibility(android.view.View.GONE);
        getRightText().setText(R.string.my_share_copy);
        getRightText().setOnClickListener(new ClickDispatcher(21, this));
    }

    public void onActionClick() {
        AppState.copyText(this, link);
        ToastUtils.showShort(R.string.my_share_copied);
    }
}
