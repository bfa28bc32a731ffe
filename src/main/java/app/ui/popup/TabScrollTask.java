/*
 * A Runnable whose work is chosen by kind, with target and extra cast to match. Kind 1 reads the
 * tab's getLeft and getWidth, so the tab must already be laid out when it runs.
 */
package app.ui.popup;

import android.view.View;

/**
 * The app's posted tasks, chosen by case.
 * 1: moves the tab strip's indicator under the tab view and scrolls the tab row so that the tab
 * stands offset pixels from its start.
 */
public final class TabScrollTask implements Runnable {
    public final int offset;
    public final int kind;
    public final Object target;
    public final Object extra;

    public TabScrollTask(int offset, int kind, Object target, Object extra) {
        this.offset = offset;
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                TabScrollLayout strip = (TabScrollLayout) target;
                View tab = (View) extra;
                // Centres the indicator under the tab. A tab at left 200 with width 120 and
                // indicator width 40 gives 200 + (120 − 40) / 2 = 240.
                strip.indicatorX = tab.getLeft() + (tab.getWidth() - strip.indicatorWidth) / 2;
                strip.indicatorView.setTranslationX(strip.indicatorX);
                if (strip.tabLayout != null) {
                    // Clamped at 0, so tabs closer to the start than offset scroll to the very
                    // start. For example, left 50 with offset 100 scrolls to 0.
                    strip.tabLayout.smoothScrollTo(Math.max(0, tab.getLeft() - offset), 0);
                }
                // Clears the strip's reference to this task once the work is done.
                strip.scrollRunnable = null;
                break;
            }
            default:
                break;
        }
    }
}
