/*
 * Toggles a panel's visibility from taps on a separate toggle view, routed through ClickDispatcher
 * with case 5.
 */
package panel;

import android.view.View;

import com.ralrenia.cache.base.ClickDispatcher;

/** Opens and closes a panel from its toggle view. */
public class PanelController {
    public final View panel;

    public PanelController(View toggle, View panel) {
        this.panel = panel;
        toggle.setOnClickListener(new ClickDispatcher(5, this));
    }

    public void handleClick() {
        // Anything but VISIBLE, INVISIBLE included, becomes VISIBLE; VISIBLE becomes GONE.
        panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
