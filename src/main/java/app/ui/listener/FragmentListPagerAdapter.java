package app.ui.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.y_2;

import java.util.List;

import checks.KotlinChecks;

/**
 * Pages come from fragments and titles by index; titles needs at least as many entries as
 * fragments for e() to succeed.
 */
public final class FragmentListPagerAdapter extends y_2 {
    public final List<Fragment> fragments;
    public final List<String> titles;

    public FragmentListPagerAdapter(final FragmentManager fragmentManager, final List<? extends Fragment> list, final List<String> titles) {
        super(fragmentManager);
        KotlinChecks.checkNotNullParameter(fragmentManager, "fm");
        KotlinChecks.checkNotNullParameter(list, "fragmentList");
        KotlinChecks.checkNotNullParameter(titles, "titles");
        // The caller's list is kept, not copied, so later changes to it are seen by c() and n().
        this.fragments = (List<Fragment>)list;
        this.titles = titles;
    }

    @Override
    public int c() {
        return this.fragments.size();
    }

    @Override
    public Fragment n(final int index) {
        return this.fragments.get(index);
    }

    @Override
    public int d(final Object o) {
        KotlinChecks.checkNotNullParameter(o, "object");
        return -2;
    }

    @Override
    public CharSequence e(final int index) {
        return this.titles.get(index);
    }
}
