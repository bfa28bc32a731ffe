package com.ralrenia.cache.ui.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The end-of-list footer: the list's tip, centred. */
public class CommonFooterView extends TextView {
    public CommonFooterView(Activity activity, View listView, SmartRefreshLayout refreshLayout, String footerTip) {
        super(activity);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setText(footerTip);
    }
}
