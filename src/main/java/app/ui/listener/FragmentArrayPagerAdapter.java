package app.ui.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.y_2;

import java.util.ArrayList;
import java.util.List;

import checks.KotlinChecks;

public final class FragmentArrayPagerAdapter extends y_2 {
    public final List<Fragment> fragments;
    public final List<String> titles;

    /**
     * Unlike titles, fragments is not null-checked here; a null list is accepted and fails the
     * check at the first c() or n().
     */
    public FragmentArrayPagerAdapter(final FragmentManager fm, final ArrayList<Fragment> fragments, final ArrayList<String> titles) {
        super(fm);
        KotlinChecks.checkNotNullParameter(fm, "fm");
        KotlinChecks.checkNotNullParameter(titles, "titles");
        // The caller's list is kept, not copied.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int c() {
        final List<Fragment> fragments = this.fragments;
        Integer value;
        if (fragments != null) {
            value = fragments.size();
        }
        else {
            value = null;
        }
        KotlinChecks.checkNotNull(value);
        return value;
    }

    @Override
    public Fragment n(final int index) {
        final List<Fragment> fragments = this.fragments;
        Fragment value = null;
        if (fragments != null) {
            value = fragments.get(index);
        }
        // Fails both for a null list and for a null element at index.
        KotlinChecks.checkNotNull(value);
        return value;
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
