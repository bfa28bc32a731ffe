/*
 * Adds the user's gift reply to the same adapter that GiftListObserver fills.
 */
package callbacks;

import api.ApiObserver;

import com.ralrenia.cache.bean.RechargeGiftList;
import com.ralrenia.cache.ui.page.activity.RechargeGiftActivity;

import java.util.List;

/** Adds the user's gifts with their codes to the recharge gifts page; the two replies come in either order. */
public final class GiftRechargeObserver extends ApiObserver<List<RechargeGiftList>> {
    private final RechargeGiftActivity act;

    public GiftRechargeObserver(RechargeGiftActivity act) {
        super(act, true);
        this.act = act;
    }

    @Override
    public void onHandleSuccess(List<RechargeGiftList> data) {
        // Appends, so its rows follow whatever is already there. A null list adds nothing.
        if (data != null) act.adapter.addData(data);
    }
}
