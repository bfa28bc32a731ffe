/*
 * Shows or hides the bank-card option on the withdraw-type page based on the reply's types.
 */
package callbacks;

import android.view.View;

import api.ApiObserver;

import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.WithdrawInfo;
import com.ralrenia.cache.ui.page.withdraw.WithdrawTypeActivity;

/** Shows the bank-card way when the server has it open. */
public final class WithdrawTypeObserver extends ApiObserver<WithdrawInfo> {
    private final WithdrawTypeActivity act;

    public WithdrawTypeObserver(WithdrawTypeActivity act) {
        super(act, true);
        this.act = act;
    }

    @Override
    public void onHandleSuccess(WithdrawInfo data) {
        // A null reply or null types hides the option. It shows only when types contains the exact
        // string "bank".
        boolean bank = data != null && data.getTypes() != null && data.getTypes().contains("bank");
        act._$_findCachedViewById(R.id.cl_bank).setVisibility(bank ? View.VISIBLE : View.GONE);
    }
}
