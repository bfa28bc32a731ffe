/*
 * Writes the reply's received amount, with a 元 suffix, into the welfare centre.
 */
package callbacks;

import android.widget.TextView;

import api.ApiObserver;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.WelfareInfo;
import com.ralrenia.cache.ui.page.activity.WelfareCenterActivity;

/** Shows what of the rebates was received on the welfare centre. */
public final class WelfareSummaryObserver extends ApiObserver<WelfareInfo> {
    private final WelfareCenterActivity act;

    public WelfareSummaryObserver(WelfareCenterActivity act) {
        super(act, false);
        this.act = act;
    }

    /**
     * Sets only the received text; the total comes from a separate reply handled by
     * WelfareTotalObserver.
     */
    @Override
    public void onHandleSuccess(WelfareInfo data) {
        ((TextView) act._$_findCachedViewById(R.id.tv_received)).setText(data.getReceived() + "元");
    }
}
