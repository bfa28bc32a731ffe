/*
 * Click listener that routes by a fixed case number; only case 4 does anything.
 */
package views;

import android.view.View;

import router.RouterNavigator;

/** Opens a page by case: 4 = choose a bank. */
public final class RouteClickListener implements View.OnClickListener {
    private final int which;

    public RouteClickListener(int which) {
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        // Any other value makes the click a no-op.
        if (which == 4) {
            RouterNavigator.navigate("/withdraw/bankChose");
        }
    }
}
