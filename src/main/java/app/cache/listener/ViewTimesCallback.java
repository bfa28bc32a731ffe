/*
 * Stores today's view count from a successful reply into the account info and saves that account
 * info. Errors are ignored, because the error handler is empty and does not call the base handler.
 */
package app.cache.listener;

import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.ViewTimes;

import api.ApiObserver;
import kotlin.text.StringsKt;

public final class ViewTimesCallback extends ApiObserver {
    public ViewTimesCallback(FragmentActivity fragmentActivity) {
        super(fragmentActivity, false);
    }

    @Override
    public final void onHandleSuccess(Object item) {
        ViewTimes viewTimes = (ViewTimes) item;
        if (viewTimes != null) {
            try {
                Integer view_times = viewTimes.getView_times();
                // Keeps the text before the first dot, so for example 12 gives "12". A null count
                // stores null. Any exception raised here is caught, and the save step is then
                // skipped.
                PlayerApplication.instance.getAccountInfo().setRe_today_view_times(view_times != null ? (String) StringsKt.split(view_times.toString(), new String[]{"."}, false, 0).get(0) : null);
                PlayerApplication.instance.saveUserInfo(PlayerApplication.instance.getAccountInfo());
            } catch (Exception e) {
                e.toString();
            }
        }
    }

    @Override
    public final void onHandleError(String msg) {}
}
