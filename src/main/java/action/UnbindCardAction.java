/*
 * A Kotlin Function0 that asks the server to unbind one card. Only after a successful reply does
 * it dismiss the dialog and request the bound cards again, handing them to BankCardsObserver for
 * the withdraw screen. Both requests are bound to the activity's lifecycle.
 */
package action;

import api.ApiClient;
import api.ApiObserver;

import app.ui.popup.TwoButtonDialog;

import com.ralrenia.cache.bean.UserBindBankCardEntity;
import com.ralrenia.cache.ui.page.withdraw.WithdrawActivity;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;

import callbacks.BankCardsObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** "立即解绑": unbinds the card, closes the dialog and loads the cards again. */
public final class UnbindCardAction extends Lambda<Unit> implements Function0<Unit> {
    private final WithdrawActivity activity;
    private final UserBindBankCardEntity card;
    private final TwoButtonDialog dialog;

    public UnbindCardAction(WithdrawActivity activity, UserBindBankCardEntity card, TwoButtonDialog dialog) {
        // Lambda's arity: invoke takes no arguments.
        super(0);
        this.activity = activity;
        this.card = card;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        ApiClient.getService().unbindBankCard(card.getId()).compose(new ActivityLifecycleBinder<>(activity))
                .subscribe(new ApiObserver<Object>(activity, true) {
                    @Override
                    public void onHandleSuccess(Object data) {
                        // The dialog is dismissed only on success; when the unbind is refused it
                        // stays open and ApiObserver toasts the reason.
                        dialog.dismiss();
                        ApiClient.getService().getBindBankCards().compose(new ActivityLifecycleBinder<>(UnbindCardAction.this.activity))
                                .subscribe(new BankCardsObserver(UnbindCardAction.this.activity));
                    }
                });
        // Unit stands for Kotlin's void return.
        return Unit.INSTANCE;
    }
}
