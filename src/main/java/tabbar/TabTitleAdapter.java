/*
 * Fills a LinearLayout with one title TextView per item and keeps its highlight in step with a
 * ViewPager. A tap only moves the pager; the highlight comes from the page-change listener, so
 * taps and swipes both end in mark. bind also marks the pager's current item at once, because the
 * listener reports only later changes.
 */
package tabbar;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;

/**
 * Tab titles bound to a ViewPager: a tap shows its page, and the page shown marks its tab with the
 * selected text colour and background.
 */
public abstract class TabTitleAdapter {
    public final FragmentActivity activity;
    /**
     * Raw list; each element reaches getPageTitle as a plain Object.
     */
    public final ArrayList items;

    public TabTitleAdapter(FragmentActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public abstract int getNormalTextColor();

    public abstract int getSelectedTextColor();

    public abstract int getNormalBackground();

    public abstract int getSelectedBackground();

    public abstract String getPageTitle(Object item);

    /**
     * Each call adds one more page listener to the pager, and earlier ones stay registered.
     */
    public void bind(LinearLayout strip, ViewPager pager) {
        strip.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView tab = new TextView(activity);
            tab.setText(getPageTitle(items.get(i)));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(SizeUtils.dp2px(14), 0, SizeUtils.dp2px(14), 0);
            final int index = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(index));
            // Fixed 28dp tall, as wide as the text, with an 8dp gap after each tab.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(28));
            params.setMarginEnd(SizeUtils.dp2px(8));
            strip.addView(tab, params);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for taps that change the page.
                mark(strip, position);
            }
        });
        mark(strip, pager.getCurrentItem());
    }

    /**
     * Background and text colour both come from resource ids. Every tab is reset, so the old
     * selection needs no tracking.
     */
    private void mark(LinearLayout strip, int selected) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            tab.setTextColor(ContextCompat.getColor(activity, i == selected ? getSelectedTextColor() : getNormalTextColor()));
            tab.setBackgroundResource(i == selected ? getSelectedBackground() : getNormalBackground());
        }
    }
}
