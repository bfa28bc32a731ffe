/*
 * Click handler for the withdraw page, choosing its action by which.
 */
package callbacks;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.ui.page.withdraw.WithdrawActivity;

/** Taps by case: 0 = withdraw the whole balance. */
public final class MaxClickListener implements View.OnClickListener {
    /**
     * Selects the action; only 0 does anything.
     */
    private final int which;
    private final WithdrawActivity act;

    public MaxClickListener(int which, WithdrawActivity act) {
        this.which = which;
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        if (which == 0) {
            // Copies the displayed balance text as it stands, not a parsed number. Setting the
            // amount field fires any watchers attached to it.
            CharSequence balance = ((TextView) act._$_findCachedViewById(R.id.tv_balance)).getText();
            ((EditText) act._$_findCachedViewById(R.id.et_money)).setText(balance);
        }
    }
}
