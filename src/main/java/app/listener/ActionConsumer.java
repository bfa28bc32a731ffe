/*
 * RxJava Consumer for taps that dispatches on which; values other than 11 are ignored.
 */
package app.listener;

import api.ApiClient;

import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.functions.Consumer;
import ui.dialog.PaySuccessCallback;
import ui.dialog.PayTypeDialog;

/** Taps by case: 11 = place the pay dialog's order with the chosen method. */
public final class ActionConsumer implements Consumer<Object> {
    private final int which;
    private final Object target;

    public ActionConsumer(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public void accept(Object tap) {
        if (which == 11) {
            // For case 11, target must be a PayTypeDialog attached to an RxAppCompatActivity, or
            // these casts throw.
            PayTypeDialog dialog = (PayTypeDialog) target;
            RxAppCompatActivity activity = (RxAppCompatActivity) dialog.requireActivity();
            // selectedIndex must point into payTypes; payOrderId goes as goods_id and the chosen
            // type's code as pay_type.
            ApiClient.getService().createOrder(dialog.payOrderId, dialog.payTypes.get(dialog.selectedIndex).getCode())
                    .compose(new ActivityLifecycleBinder<>(activity))
                    .subscribe(new PaySuccessCallback(dialog, activity));
        }
    }
}
