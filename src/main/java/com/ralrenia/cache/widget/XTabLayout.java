/*
 * Builds a horizontally scrolling tab bar. The constructor makes a TabScrollLayout strip and gives
 * it a back-reference to this view. It sizes and colours an indicator view, puts it in the strip's
 * content container, and then adds the strip as this view's only child. setupWithViewPager fills
 * the strip's tab container with one TextView per title, each wired to XTabClickListener with its
 * index, and hooks page changes so that swiping also selects a tab. selectTab keeps
 * selectedPosition the same in this view and in the strip, marks only the matching tab as
 * selected, and asks the strip to scroll there.
 */
package com.ralrenia.cache.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.ui.popup.TabScrollLayout;
import app.ui.popup.XTabClickListener;

/**
 * A scrolling row of text tabs with a sliding indicator, optionally over a ViewPager.
 */
public class XTabLayout extends HorizontalScrollView {
    /**
     * Receives the index of a selected tab.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public boolean smoothScroll = true;
    public ViewPager viewPager;
    public OnTabSelectedListener tabSelectedListener;
    /**
     * This is the scroll view's one child, and it holds both the tab row and the indicator.
     */
    public final TabScrollLayout tabStrip;
    /**
     * selectTab copies this value into tabStrip.selectedPosition, so the two never differ after a
     * selection.
     */
    public int selectedPosition;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new TabScrollLayout(context);
        tabStrip.tabLayout = this;
        // Density turns dp into px, so the 16 dp indicator is 48 px wide at density 3.
        float density = getResources().getDisplayMetrics().density;
        tabStrip.indicatorWidth = (int) (16 * density);
        tabStrip.indicatorView = new View(context);
        tabStrip.indicatorView.setBackgroundColor(Color.parseColor("#E5396B"));
        // The indicator's height comes from tabStrip.dp2Px(), and it is pinned to the bottom of
        // the content container.
        tabStrip.indicatorParams = new FrameLayout.LayoutParams(tabStrip.indicatorWidth, tabStrip.dp2Px(), Gravity.BOTTOM);
        tabStrip.contentContainer.addView(tabStrip.indicatorView, tabStrip.indicatorParams);
        // WRAP_CONTENT width lets the strip grow wider than this view, which is what makes it
        // scroll.
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager pager, List<String> titles) {
        viewPager = pager;
        // Clearing the old tabs first means a second setup replaces the tabs rather than appending
        // to them.
        tabStrip.tabContainer.removeAllViews();
        // Each tab gets 12 dp of padding on the left and right, for example 36 px at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // Each tab's click listener carries that tab's index, so a tap can select it.
            tab.setOnClickListener(new XTabClickListener(this, i));
            tabStrip.tabContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // A null pager is allowed: tabs still respond to clicks, and selection starts at 0.
        if (pager != null) {
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    selectTab(position);
                }
            });
        }
        // The first selection matches the pager's current page, so the indicator starts under the
        // right tab.
        selectTab(pager == null ? 0 : pager.getCurrentItem());
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    public void selectTab(int position) {
        selectedPosition = position;
        tabStrip.selectedPosition = position;
        for (int i = 0; i < tabStrip.tabContainer.getChildCount(); i++) {
            // Only the tab at position is marked selected, and a position out of range leaves
            // every tab unselected.
            tabStrip.getTabView(i).setSelected(i == position);
        }
        // Scrolling uses the strip's own scrollOffset.
        tabStrip.scrollToTab(position, tabStrip.scrollOffset);
    }
}
