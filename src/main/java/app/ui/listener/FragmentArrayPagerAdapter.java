/*
 * Supplies a view pager with fragments and titles by index from the two lists given at
 * construction. getItemPosition returns -2, which PagerAdapter defines as POSITION_NONE. Each
 * notifyDataSetChanged() therefore makes the pager treat every page as removed and instantiate it
 * again.
 */
package app.ui.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentArrayPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;
    public final List<String> titles;

    /**
     * Unlike titles, fragments is not null-checked here; a null list is accepted and fails the
     * check at the first getCount() or getItem().
     */
    public FragmentArrayPagerAdapter(final FragmentManager fm, final ArrayList<Fragment> fragments, final ArrayList<String> titles) {
        super(fm);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(titles, "titles");
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        final List<Fragment> fragments = this.fragments;
        Integer value;
        if (fragments != null) {
            value = fragments.size();
        }
        else {
            value = null;
        }
        // A null fragments list leaves value null, so checkNotNull throws NullPointerException
        // here.
        Intrinsics.checkNotNull(value);
        return value;
    }

    @Override
    public Fragment getItem(final int index) {
        final List<Fragment> fragments = this.fragments;
        Fragment value = null;
        if (fragments != null) {
            // An index outside the list throws from List.get, and a null entry fails the
            // checkNotNull below.
            value = fragments.get(index);
        }
        Intrinsics.checkNotNull(value);
        return value;
    }

    @Override
    public int getItemPosition(final Object o) {
        Intrinsics.checkNotNullParameter(o, "object");
        return -2;
    }

    @Override
    public CharSequence getPageTitle(final int index) {
        // titles needs an entry for each page index, or List.get throws.
        return this.titles.get(index);
    }
}
