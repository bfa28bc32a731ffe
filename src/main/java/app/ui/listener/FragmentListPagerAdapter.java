package app.ui.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pages come from fragments and titles by index; titles needs at least as many entries as
 * fragments for getPageTitle() to succeed.
 */
public final class FragmentListPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;
    public final List<String> titles;

    public FragmentListPagerAdapter(final FragmentManager fragmentManager, final List<? extends Fragment> list, final List<String> titles) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(list, "fragmentList");
        Intrinsics.checkNotNullParameter(titles, "titles");
        // The caller's list is kept, not copied, so later changes to it are seen by getCount() and getItem().
        this.fragments = (List<Fragment>)list;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(final int index) {
        return this.fragments.get(index);
    }

    @Override
    public int getItemPosition(final Object o) {
        Intrinsics.checkNotNullParameter(o, "object");
        return -2;
    }

    @Override
    public CharSequence getPageTitle(final int index) {
        return this.titles.get(index);
    }
}
