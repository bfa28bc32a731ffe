/*
 * Adds the recharge tier reply to the shared adapter of the recharge gifts page.
 */
package callbacks;

import api.ApiObserver;

import com.ralrenia.cache.bean.GiftConfig;
import com.ralrenia.cache.ui.page.activity.RechargeGiftActivity;

import java.util.List;

/** Adds the recharge tiers and their gifts to the recharge gifts page; the two replies come in either order. */
public final class GiftListObserver extends ApiObserver<List<GiftConfig>> {
    private final RechargeGiftActivity act;

    public GiftListObserver(RechargeGiftActivity act) {
        super(act, true);
        this.act = act;
    }

    @Override
    public void onHandleSuccess(List<GiftConfig> data) {
        // Appends rather than replaces, so whichever reply arrives second lands after the first. A
        // null list adds nothing.
        if (data != null) act.adapter.addData(data);
    }
}
