/*
 * Counts the days in the reply whose status is exactly 未领取 and shows that count on the welfare
 * centre.
 */
package callbacks;

import android.widget.TextView;

import api.ApiObserver;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.WelfareDay;
import com.ralrenia.cache.ui.page.activity.WelfareCenterActivity;

import java.util.List;

/** Shows how many of the last days have a rebate not yet received. */
public final class WelfareListObserver extends ApiObserver<List<WelfareDay>> {
    private final WelfareCenterActivity act;

    public WelfareListObserver(WelfareCenterActivity act) {
        super(act, false);
        this.act = act;
    }

    @Override
    public void onHandleSuccess(List<WelfareDay> data) {
        // Starts at 0, so an empty list shows "0天待领取".
        int open = 0;
        for (WelfareDay day : data) {
            // Compared from the constant, so a null status counts as not matching. Statuses 未领取,
            // 已领取, 未领取 give "2天待领取".
            if ("未领取".equals(day.getStatus_info())) open++;
        }
        ((TextView) act._$_findCachedViewById(R.id.tv_open_days)).setText(open + "天待领取");
    }
}
