/*
 * Sends the bank card form and the withdrawal form to ApiClient's service, with target cast to the
 * page that case expects. Both requests pass through an ActivityLifecycleBinder for that page and
 * then an ApiObserver. Only onHandleSuccess is overridden, so failures are left to ApiObserver. A
 * which other than 4 or 5 does nothing.
 */
package clicks;

import android.view.View;
import android.widget.EditText;

import api.ApiClient;
import api.ApiObserver;

import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.AddBankCardEvent;
import com.ralrenia.cache.ui.page.withdraw.BankAddActivity;
import com.ralrenia.cache.ui.page.withdraw.WithdrawActivity;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import com.ralrenia.cache.utils.SingleToast;

import org.greenrobot.eventbus.EventBus;

/** Submit taps by case: 4 = bind the card typed on the add-card page, 5 = withdraw the amount typed to the card shown. */
public final class SubmitClickListener implements View.OnClickListener {
    private final int which;
    private final Object target;

    public SubmitClickListener(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (which == 4) {
            BankAddActivity act = (BankAddActivity) target;
            // Only the chosen bank is checked; name, card number and sub-branch are sent exactly
            // as typed, even when they are empty.
            if (act.bankName == null || act.bankName.isEmpty()) {
                SingleToast.show(act, "请选择银行");
                return;
            }
            String name = ((EditText) act._$_findCachedViewById(R.id.et_name)).getText().toString();
            String card = ((EditText) act._$_findCachedViewById(R.id.et_bank_num)).getText().toString();
            String subBank = ((EditText) act._$_findCachedViewById(R.id.et_sub_bank)).getText().toString();
            ApiClient.getService().addBankCard(name, card, subBank, act.bankName)
                    .compose(new ActivityLifecycleBinder<>(act))
                    .subscribe(new ApiObserver<Object>(act, true) {
                        @Override
                        public void onHandleSuccess(Object data) {
                            SingleToast.show(act, "绑定成功");
                            // AddBankCardEvent is posted before finish, so EventBus subscribers
                            // hear about the new card while this page closes.
                            EventBus.getDefault().post(new AddBankCardEvent());
                            act.finish();
                        }
                    });
        } else if (which == 5) {
            WithdrawActivity act = (WithdrawActivity) target;
            // The banner's current page index selects the card from bankCards, so the banner pages
            // must stay in the same order as the list.
            String card = act.bankCards.get(((com.stx.xhb.xbanner.XBanner) act._$_findCachedViewById(R.id.banner)).getBannerCurrentItem()).getId();
            String money = ((EditText) act._$_findCachedViewById(R.id.et_money)).getText().toString();
            ApiClient.getService().withdraw(card, money).compose(new ActivityLifecycleBinder<>(act))
                    .subscribe(new ApiObserver<Object>(act, true) {
                        @Override
                        public void onHandleSuccess(Object data) {
                            SingleToast.show(act, "提现申请已提交");
                            // After a successful withdrawal, account info is fetched again under
                            // the same lifecycle binding and handed to AccountInfoObserver with
                            // this activity.
                            ApiClient.getService().getAccountInfo().compose(new ActivityLifecycleBinder<>(act)).subscribe(new callbacks.AccountInfoObserver(act));
                        }
                    });
        }
    }
}
