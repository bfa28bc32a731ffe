/*
 * Builds one centred TextView tab per title inside a LinearLayout that the scroll view wraps, and
 * all tabs share one TabClickListener. setViewPager must run once the titles are known. It also
 * listens for page changes so the tab at the selected index is marked selected, and it marks the
 * pager's current page right away. The selection listener is only stored here for other code to
 * read.
 */
package com.ralrenia.cache.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.ui.popup.TabClickListener;
import tabs.TabSelectListener;

/**
 * A row of text tabs over a ViewPager; the current page's tab is selected.
 */
public class MoMoTabLayout extends HorizontalScrollView {
    public final LinearLayout tabsContainer;
    public ViewPager viewPager;
    public boolean snapOnClick;
    public TabSelectListener tabSelectListener;

    public MoMoTabLayout(Context context) {
        this(context, null);
    }

    public MoMoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        // A scroll view takes a single child, so all tabs go into tabsContainer.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager, List<String> titles) {
        viewPager = pager;
        // Old tabs are removed first, so calling this again with new titles does not pile up tabs.
        tabsContainer.removeAllViews();
        // One listener is shared by every tab, and it is given this layout.
        TabClickListener listener = new TabClickListener(this);
        // There are 12 dp of side padding; at a density of 2 that is 24 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(listener);
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }
        });
        // The current page is marked at once, because onPageSelected fires only on later changes.
        updateSelection(pager.getCurrentItem());
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        tabSelectListener = listener;
    }

    private void updateSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // Tabs are matched to pages by index, so titles must be in page order; a position with
            // no tab leaves every tab unselected.
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
    }
}
