/*
 * Focusable popup placed relative to an anchor view, with outside touches closing it.
 */
package popupwindow;

import android.view.View;
import android.widget.PopupWindow;

/** A popup shown under a view, closed by a tap outside it. */
public class AnchorPopup extends PopupWindow {
    public AnchorPopup(View content, int width, int height) {
        // The true makes the popup focusable, which lets an outside tap or Back dismiss it.
        super(content, width, height, true);
        setOutsideTouchable(true);
    }

    /** Shows the popup yOffPx below the anchor's top edge. */
    public void showBelow(int yOffPx, View anchor) {
        // showAsDropDown measures from the anchor's bottom, so the height is subtracted: a 100 px
        // anchor with yOffPx 120 gives 20, that is 120 px below its top.
        showAsDropDown(anchor, 0, yOffPx - anchor.getHeight());
    }
}
