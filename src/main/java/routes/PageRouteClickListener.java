/*
 * Click listener that opens a page chosen by a case number given at construction.
 */
package routes;

import android.view.View;

import router.RouterNavigator;

/** Opens a page by case: 2 = withdraw to a bank card. */
public final class PageRouteClickListener implements View.OnClickListener {
    private final int which;

    public PageRouteClickListener(int which) {
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        // Any other case makes the click do nothing.
        if (which == 2) {
            RouterNavigator.navigate("/withdraw/bankWithdraw");
        }
    }
}
