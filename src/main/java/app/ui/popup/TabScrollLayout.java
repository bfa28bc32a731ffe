/*
 * A frame layout that stacks a horizontal tab row over a content frame and scrolls to tabs through
 * posted TabScrollTask runnables. scrollToTab keeps at most one such task queued by removing the
 * previous one before posting. onDetachedFromWindow removes both the pending runnable and the
 * scroll runnable, so neither runs after detach. Scrolling needs indicatorView to be set first.
 */
package app.ui.popup;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralrenia.cache.widget.XTabLayout;

public final class TabScrollLayout extends FrameLayout {
    public static final int DEFAULT_FLAG;
    public final FrameLayout contentContainer;
    public FrameLayout.LayoutParams indicatorParams;
    public View indicatorView;
    public int indicatorWidth;
    public int indicatorX;
    public Runnable pendingRunnable;
    public int pendingPosition = 0;
    public boolean pendingScroll = false;
    public TabScrollTask scrollRunnable;
    public boolean scrolling = false;
    public XTabLayout tabLayout;
    public final LinearLayout tabContainer;
    public int selectedPosition = 0;
    public int scrollOffset = 0;
    /**
     * Defaults to 80 until it is changed.
     */
    public int indicatorHeight = 80;

    static {
        DEFAULT_FLAG = 0;
    }

    public TabScrollLayout(Context context) {
        super(context, null, 0);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.tabContainer = linearLayout;

        FrameLayout frameLayout = new FrameLayout(context);
        // This frame is added first, so the tab row added after it draws on top.
        addView(frameLayout, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        this.contentContainer = frameLayout;

        addView(linearLayout);
    }

    /**
     * Converts 2 dp to pixels and adds 0.5 before the int cast to round. At density 1.5 that gives
     * 3.0 + 0.5, which casts to 3; at density 2.75 it gives 5.5 + 0.5, which casts to 6.
     */
    public final int dp2Px() {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()) + 0.5);
    }

    public final View getTabView(int position) {
        return this.tabContainer.getChildAt(position);
    }

    public final int getTabWidth(int position) {
        // This counts the layout's own children, the frame and the tab row, not the tabs. An index
        // with no tab returns 0 through the null check below, and the measured width is 0 before
        // the first measure pass.
        if (getChildCount() <= 0) {
            return 0;
        }
        View childAt = this.tabContainer.getChildAt(position);
        return childAt != null ? childAt.getMeasuredWidth() : 0;
    }

    public final void scrollToTab(int position, int offset) {
        // Without an indicator there is nothing to move, so the call is ignored.
        if (this.indicatorView == null) {
            return;
        }

        View childAt = this.tabContainer.getChildAt(position);
        if (childAt == null) {
            return;
        }

        // Removing the old task means a burst of calls leaves only the latest offset queued.
        TabScrollTask runnable = this.scrollRunnable;
        if (runnable != null) {
            removeCallbacks(runnable);
        }

        this.scrollRunnable = new TabScrollTask(offset, 1, this, childAt);
        post(this.scrollRunnable);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runnables still queued would otherwise run on a detached view; removing them stops that.
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            removeCallbacks(runnable);
        }

        TabScrollTask scroll = this.scrollRunnable;
        if (scroll != null) {
            removeCallbacks(scroll);
        }
    }
}
