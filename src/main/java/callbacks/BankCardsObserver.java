/*
 * Turns the bound-card reply into the withdraw page's card list, then rebuilds the banner and
 * re-checks the submit button.
 */
package callbacks;

import api.ApiObserver;

import com.ralrenia.cache.bean.UserBindBankCardEntity;
import com.ralrenia.cache.ui.page.withdraw.WithdrawActivity;

import java.util.ArrayList;
import java.util.List;

/** Puts the bound cards on the banner, with the empty add-a-card page last. */
public final class BankCardsObserver extends ApiObserver<List<UserBindBankCardEntity>> {
    private final WithdrawActivity act;

    public BankCardsObserver(WithdrawActivity act) {
        super(act, true);
        this.act = act;
    }

    @Override
    public void onHandleSuccess(List<UserBindBankCardEntity> data) {
        // Copies the reply, so the next step does not change the list that was passed in.
        act.bankCards = new ArrayList<>(data);
        // Four empty strings mark the trailing add-a-card page, so bankCards always has at least
        // one entry.
        act.bankCards.add(new UserBindBankCardEntity("", "", "", ""));
        // The banner is rebuilt from the new list before the submit check runs.
        WithdrawActivity.setupBanner(act);
        WithdrawActivity.updateSubmitState(act);
    }
}
