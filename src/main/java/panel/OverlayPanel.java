/*
 * Wraps a view shown over a screen, keeping a showing flag in step with its visibility; its own
 * clicks go to ScreenClicks with case 13.
 */
package panel;

import android.view.View;

import com.google.android.material.search.ScreenClicks;

/** A panel laid over a screen; a tap on it closes it while it shows. */
public class OverlayPanel {
    public final View view;
    /**
     * Only show() and hide() keep this flag right; setting the view's visibility directly leaves
     * it stale.
     */
    public boolean showing;

    public OverlayPanel(View view) {
        this.view = view;
        view.setOnClickListener(new ScreenClicks(13, this));
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
        showing = true;
    }

    public void hide() {
        view.setVisibility(View.GONE);
        showing = false;
    }
}
