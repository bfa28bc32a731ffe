/*
 * Toggles a bottom sheet from taps on its handle, routed through ClickDispatcher with case 9.
 */
package sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ralrenia.cache.base.ClickDispatcher;

/** Expands and collapses a bottom sheet from its handle. */
public class SheetController {
    public final BottomSheetBehavior<View> behavior;

    public SheetController(View handle, View sheet) {
        this.behavior = BottomSheetBehavior.from(sheet);
        handle.setOnClickListener(new ClickDispatcher(9, this));
    }

    public void handleClick() {
        // Only an expanded sheet collapses; any other state, hidden or settling included, expands.
        behavior.setState(behavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
    }
}
