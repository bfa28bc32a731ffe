/*
 * A request observer for the withdraw page that writes the returned balance into the page's
 * balance text.
 */
package callbacks;

import android.widget.TextView;

import api.ApiObserver;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.AccountBalance;
import com.ralrenia.cache.ui.page.withdraw.WithdrawActivity;

/** Shows the balance that can be withdrawn. */
public final class AccountInfoObserver extends ApiObserver<AccountBalance> {
    private final WithdrawActivity act;

    public AccountInfoObserver(WithdrawActivity act) {
        super(act, true);
        // Kept so the success callback can reach the page's views.
        this.act = act;
    }

    /**
     * MaxClickListener copies this text into the amount field, so the text set here is exactly
     * what that tap withdraws.
     */
    @Override
    public void onHandleSuccess(AccountBalance data) {
        ((TextView) act._$_findCachedViewById(R.id.tv_balance)).setText(data.getBalance());
    }
}
