/*
 * Replaces the bank-choice page's list of bank names with the reply and shows all of them.
 */
package callbacks;

import api.ApiObserver;

import com.ralrenia.cache.ui.page.withdraw.BankChoseActivity;

import java.util.List;

/** Keeps the bank names for the search and shows them all. */
public final class BankListObserver extends ApiObserver<List<String>> {
    private final BankChoseActivity act;

    public BankListObserver(BankChoseActivity act) {
        super(act, true);
        this.act = act;
    }

    @Override
    public void onHandleSuccess(List<String> data) {
        // Cleared first, so a repeated reply replaces the names rather than adding to them.
        act.banks.clear();
        if (data != null) act.banks.addAll(data);
        // The adapter gets its own copy of banks, not the list itself.
        act.adapter.setNewData(new java.util.ArrayList<>(act.banks));
    }
}
