/*
 * Ties the welfare detail toolbar's opacity to how far the app bar has collapsed.
 */
package callbacks;

import com.google.android.material.appbar.AppBarLayout;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.ui.page.activity.WelfareDetailActivity;

/** Fades the welfare detail's toolbar in as the header scrolls away. */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final WelfareDetailActivity act;

    public AppBarOffsetListener(WelfareDetailActivity act) {
        this.act = act;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // verticalOffset runs from 0 down to minus the scroll range, so alpha goes from 0 when
        // expanded to 1 when collapsed. For example, -150 of a range of 300 gives 0.5. A zero
        // range keeps the toolbar opaque and avoids dividing by zero.
        act.findViewById(R.id.toolbar).setAlpha(range == 0 ? 1f : -verticalOffset / (float) range);
    }
}
