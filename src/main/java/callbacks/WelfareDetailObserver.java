/*
 * Detail-page request observer. It stores the reply's tags on the activity and shows the total and
 * received amounts in yuan.
 */
package callbacks;

import android.widget.TextView;

import api.ApiObserver;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.WelfareInfo;
import com.ralrenia.cache.ui.page.activity.WelfareDetailActivity;

/** Fills the welfare detail page and keeps its rules image for the preview. */
public final class WelfareDetailObserver extends ApiObserver<WelfareInfo> {
    private final WelfareDetailActivity act;

    public WelfareDetailObserver(WelfareDetailActivity act) {
        // Passes false to ApiObserver, unlike the withdraw observers, which pass true.
        super(act, false);
        this.act = act;
    }

    @Override
    public void onHandleSuccess(WelfareInfo data) {
        // Kept on the activity for later use; the view updates follow.
        act.tags = data.getTags();
        ((TextView) act._$_findCachedViewById(R.id.tv_total)).setText(data.getTotal() + "元");
        ((TextView) act._$_findCachedViewById(R.id.tv_received)).setText(data.getReceived() + "元");
    }
}
