package androidx.media3.exoplayer.drm;

import android.view.View;

import app.ui.popup.TabScrollLayout;

/**
 * The app's posted tasks, chosen by case (this class shares its name with no media3 class).
 * 1: moves the tab strip's indicator under the tab view and scrolls the tab row so that the tab
 * stands offset pixels from its start.
 */
public final class h_2 implements Runnable {
    public final int a;
    public final int b;
    public final Object c;
    public final Object d;

    public h_2(int offset, int i, Object target, Object extra) {
        this.a = offset;
        this.b = i;
        this.c = target;
        this.d = extra;
    }

    @Override
    public void run() {
        switch (b) {
            case 1: {
                TabScrollLayout strip = (TabScrollLayout) c;
                View tab = (View) d;
                strip.indicatorX = tab.getLeft() + (tab.getWidth() - strip.indicatorWidth) / 2;
                strip.indicatorView.setTranslationX(strip.indicatorX);
                if (strip.tabLayout != null) {
                    strip.tabLayout.smoothScrollTo(Math.max(0, tab.getLeft() - a), 0);
                }
                strip.scrollRunnable = null;
                break;
            }
            default:
                break;
        }
    }
}
