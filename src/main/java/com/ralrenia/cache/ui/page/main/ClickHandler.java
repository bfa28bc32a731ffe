/*
 * Dispatches a tap by the case number given at construction: case 9 treats the target as
 * BankChoseActivity and filters its bank names into its adapter, and other cases do nothing.
 */
package com.ralrenia.cache.ui.page.main;

import android.view.View;
import android.widget.EditText;

import com.ralrenia.cache.R;
import com.ralrenia.cache.ui.page.withdraw.BankChoseActivity;

import java.util.ArrayList;

/** Taps by case: 9 = show the banks whose name holds the typed keyword. */
public final class ClickHandler implements View.OnClickListener {
    private final int which;
    private final Object target;

    public ClickHandler(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (which == 9) {
            BankChoseActivity act = (BankChoseActivity) target;
            // The typed text is trimmed, and matching is a case-sensitive substring test, so
            // keyword Bank keeps City Bank but not citybank.
            String keyword = ((EditText) act._$_findCachedViewById(R.id.et_search)).getText().toString().trim();
            ArrayList<String> found = new ArrayList<>();
            for (String bank : act.banks) {
                if (bank.contains(keyword)) found.add(bank);
            }
            // setNewData replaces the shown list while act.banks is left unchanged, so each search
            // starts again from the full list.
            act.adapter.setNewData(found);
        }
    }
}
