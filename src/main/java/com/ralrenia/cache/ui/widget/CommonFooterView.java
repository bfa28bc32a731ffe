/*
 * A centred TextView footer that shows its tip and remembers the list it ends, keeping it in
 * scrollView or recyclerView by type. It also gets its click handler in the constructor.
 */
package com.ralrenia.cache.ui.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The end-of-list footer: the list's tip, centred. */
public class CommonFooterView extends TextView {
    /** The list the footer ends: a scroll view or a recycler view. */
    public androidx.core.widget.NestedScrollView scrollView;
    public androidx.recyclerview.widget.RecyclerView recyclerView;

    public CommonFooterView(Activity activity, View listView, SmartRefreshLayout refreshLayout, String footerTip) {
        super(activity);
        // A view of neither type leaves both fields null, and the refresh layout argument is not
        // kept.
        if (listView instanceof androidx.core.widget.NestedScrollView) scrollView = (androidx.core.widget.NestedScrollView) listView;
        if (listView instanceof androidx.recyclerview.widget.RecyclerView) recyclerView = (androidx.recyclerview.widget.RecyclerView) listView;
        setGravity(Gravity.CENTER);
        // The padding is 24 raw pixels above and below, not density-scaled.
        setPadding(0, 24, 0, 24);
        setText(footerTip);
        setOnClickListener(new com.google.android.material.search.ViewClicks(27, this));
    }
}
