/*
 * Re-runs the withdraw page's submit check each time the card banner selects another page.
 */
package callbacks;

import androidx.viewpager.widget.ViewPager;

import com.ralrenia.cache.ui.page.withdraw.WithdrawActivity;

/** Re-checks the submit button when another card is shown. */
public final class BannerPageListener implements ViewPager.OnPageChangeListener {
    private final WithdrawActivity act;

    public BannerPageListener(WithdrawActivity act) {
        this.act = act;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Runs once per page change. Partial drags in onPageScrolled trigger nothing.
        WithdrawActivity.updateSubmitState(act);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
