/*
 * Writes the reply's total amount, with a 元 suffix, into the welfare centre.
 */
package callbacks;

import android.widget.TextView;

import api.ApiObserver;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.WelfareInfo;
import com.ralrenia.cache.ui.page.activity.WelfareCenterActivity;

/** Shows the rebates of the last seven days on the welfare centre. */
public final class WelfareTotalObserver extends ApiObserver<WelfareInfo> {
    private final WelfareCenterActivity act;

    public WelfareTotalObserver(WelfareCenterActivity act) {
        super(act, false);
        this.act = act;
    }

    /**
     * Sets only the total text; the received amount comes from a separate reply handled by
     * WelfareSummaryObserver.
     */
    @Override
    public void onHandleSuccess(WelfareInfo data) {
        ((TextView) act._$_findCachedViewById(R.id.tv_total)).setText(data.getTotal() + "元");
    }
}
