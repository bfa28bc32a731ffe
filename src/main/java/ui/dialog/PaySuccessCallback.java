/*
 * Handles the reply to a payment order started from a PayTypeDialog. On a non-null result it
 * closes the dialog and marks MyVipActivity for refresh. It opens the returned URL with a tips
 * dialog when there is one, then reports an order statistic. On an error it only closes the
 * dialog. A null result leaves the dialog open and reports nothing.
 */
package ui.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.ralrenia.cache.bean.PayResult;
import com.ralrenia.cache.bean.StatisticsBean;
import com.ralrenia.cache.presenter.StatisticsPresenter;
import com.ralrenia.cache.ui.page.vip.MyVipActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import androidx.fragment.app.FragmentActivity;

import api.ApiObserver;
import app.ui.popup.TipsDialog;
import helper.AdNavigator;

public final class PaySuccessCallback extends ApiObserver<PayResult> {

    public final PayTypeDialog dialog;

    @Override
    public final void onHandleSuccess(PayResult payResult) {
        if (payResult != null) {
            this.dialog.dismiss();
            // Static flag set here for MyVipActivity to pick up.
            MyVipActivity.needRefresh = true;
            Context context = this.dialog.getContext();
            String url = payResult.getUrl();
            if (!TextUtils.isEmpty(url)) {
                AdNavigator.openUrl(context, url);
                // The tips dialog is shown only when a URL was opened.
                TipsDialog tips = new TipsDialog((FragmentActivity) activity);
                tips.officialVisible = true;
                tips.show();
            }
            // Reported with the dialog's goods id and the chosen pay type, even when the URL is empty.
            StatisticsPresenter.Companion.report(StatisticsBean.Companion.createOrder(this.dialog.payOrderId, this.dialog.payTypes.get(this.dialog.selectedIndex).getCode()).toJson());
        }
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        this.dialog.dismiss();
    }

    public PaySuccessCallback(PayTypeDialog dialog, RxAppCompatActivity activity) {
        super(activity, true);
        this.dialog = dialog;
    }
}
