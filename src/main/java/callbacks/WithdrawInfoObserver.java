/*
 * Applies the withdrawal settings reply to the withdraw page: the minimum amount as the amount
 * field's hint and the tips text.
 */
package callbacks;

import android.widget.EditText;
import android.widget.TextView;

import api.ApiObserver;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.WithdrawInfo;
import com.ralrenia.cache.ui.page.withdraw.WithdrawActivity;

/** Shows the withdrawal rules: the least amount as the hint, and the tips. */
public final class WithdrawInfoObserver extends ApiObserver<WithdrawInfo> {
    private final WithdrawActivity act;

    public WithdrawInfoObserver(WithdrawActivity act) {
        super(act, true);
        this.act = act;
    }

    /**
     * The minimum goes into the hint, not the text, so it disappears once the user types an
     * amount.
     */
    @Override
    public void onHandleSuccess(WithdrawInfo data) {
        ((EditText) act._$_findCachedViewById(R.id.et_money)).setHint("最低提现" + data.getMin_money() + "元");
        ((TextView) act._$_findCachedViewById(R.id.tv_tips)).setText(data.getTips());
    }
}
