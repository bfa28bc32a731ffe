/*
 * A click handler bound to one tab of an XTabLayout. It moves the pager to that tab, marks the tab
 * selected, and notifies the layout's listener.
 */
package app.ui.popup;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ralrenia.cache.widget.XTabLayout;

public final class XTabClickListener implements View.OnClickListener {
    public final XTabLayout tabLayout;
    /**
     * Fixed when the listener is created, so the handler always targets this index.
     */
    public final int position;

    public XTabClickListener(XTabLayout tabLayout, int position) {
        this.tabLayout = tabLayout;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        XTabLayout tabLayout = this.tabLayout;
        boolean smooth = tabLayout.smoothScroll;
        ViewPager viewPager = tabLayout.viewPager;
        int position = this.position;
        // With no pager attached, only the tab selection and the listener run. The smoothScroll
        // flag chooses between animated and instant paging.
        if (viewPager != null) {
            viewPager.setCurrentItem(position, smooth);
        }

        tabLayout.selectTab(position);

        // The listener is called after selectTab, so it runs once the tab is already marked
        // selected.
        XTabLayout.OnTabSelectedListener listener = tabLayout.tabSelectedListener;
        if (listener != null) {
            tabLayout.tabStrip.getTabView(position);
            listener.onTabSelected(position);
        }
    }
}
