/*
 * Supplies one pager page per tab. Each page is a new DralaTorItemsFragment whose arguments carry
 * the parent fragment's typeId and the tab's id as stateId. The page count is the size of the tab
 * list.
 */
package dralator;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralrenia.cache.bean.AITabBean;
import com.ralrenia.cache.ui.page.ai.record.DralaTorItemFragment;
import com.ralrenia.cache.ui.page.ai.record.DralaTorItemsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that builds one DralaTorItemsFragment page per tab.
 */
public final class RecordPagerAdapter extends FragmentPagerAdapter {
    public final List<AITabBean> tabs;
    public final DralaTorItemFragment itemFragment;

    @Override
    public final Fragment getItem(int position) {
        // position indexes tabs directly, so it must be from 0 to getCount() minus one.
        String stateId = this.tabs.get(position).getId();
        Fragment fragment = new DralaTorItemsFragment();
        Bundle bundle = new Bundle();
        // typeId is read from the parent fragment each time a page is created, not when the
        // adapter was built.
        bundle.putString("typeId", this.itemFragment.typeId);
        bundle.putString("stateId", stateId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getCount() {
        return this.tabs.size();
    }

    public RecordPagerAdapter(ArrayList tabList, DralaTorItemFragment fragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.itemFragment = fragment;
        this.tabs = tabList;
    }
}
