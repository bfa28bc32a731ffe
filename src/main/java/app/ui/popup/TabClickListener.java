/*
 * A tab click handler for MoMoTabLayout. It finds the tapped view's index in the tab row, moves
 * the pager there, and reports a select or reselect to the layout's listener.
 */
package app.ui.popup;

import android.view.View;

import com.ralrenia.cache.widget.MoMoTabLayout;

import tabs.TabSelectListener;

public final class TabClickListener implements View.OnClickListener {
    public final MoMoTabLayout tabLayout;

    public TabClickListener(MoMoTabLayout moMoTabLayout) {
        this.tabLayout = moMoTabLayout;
    }

    @Override
    public final void onClick(View view) {
        MoMoTabLayout tabLayout = this.tabLayout;
        int iIndexOfChild = tabLayout.tabsContainer.indexOfChild(view);
        // A view that is not in the tab row gives -1 and is ignored.
        if (iIndexOfChild != -1) {
            if (tabLayout.viewPager.getCurrentItem() != iIndexOfChild) {
                // With snapOnClick set, the pager jumps without smooth scrolling. For example,
                // tapping the third tab while on the first calls setCurrentItem(2, false) and then
                // onTabSelect(2).
                if (tabLayout.snapOnClick) {
                    tabLayout.viewPager.setCurrentItem(iIndexOfChild, false);
                } else {
                    tabLayout.viewPager.setCurrentItem(iIndexOfChild);
                }
                TabSelectListener selectListener = tabLayout.tabSelectListener;
                if (selectListener != null) {
                    selectListener.onTabSelect(iIndexOfChild);
                    return;
                }
                return;
            }
            // Tapping the tab that is already current only reports a reselect.
            TabSelectListener reselectListener = tabLayout.tabSelectListener;
            if (reselectListener != null) {
                reselectListener.onTabReselect();
            }
        }
    }
}
