/*
 * Collects a holder name, card number and branch name for binding a bank card, with the bank
 * itself picked on a separate screen. onCreate wires three text watchers and a click on the bank
 * field, and updateSubmitState enables the submit button only when the three text fields pass its
 * checks. The chosen bank arrives as a ChoseBankEvent over EventBus, so the page registers in
 * onCreate and unregisters in onDestroy. Views are looked up through a per-activity cache.
 */
package com.ralrenia.cache.ui.page.withdraw;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import callbacks.BankNumTextCallback;
import callbacks.NameTextCallback;
import callbacks.SubBankTextCallback;

import clicks.SubmitClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.ChoseBankEvent;

import state.AppState;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import views.RouteClickListener;

@Route(path = "/withdraw/bankAdd", extras = 1)
public final class BankAddActivity extends BaseActivity {
    public static final int ZERO = 0;
    public String bankName = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        initImmersionBar(findViewById(androidx.media3.cast.R.id.toolbar));
        setToolBarTitle("绑定银行卡");

        // The isRegistered guard avoids a second register call, which EventBus rejects for an
        // already registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        EditText EtName = (EditText) _$_findCachedViewById(R.id.et_name);
        AppState.bindTextWatcher(EtName, new NameTextCallback(this));

        EditText EtBankNum = (EditText) _$_findCachedViewById(R.id.et_bank_num);
        AppState.bindTextWatcher(EtBankNum, new BankNumTextCallback(this));

        EditText EtSubBank = (EditText) _$_findCachedViewById(R.id.et_sub_bank);
        AppState.bindTextWatcher(EtSubBank, new SubBankTextCallback(this));

        EditText tvChoseBank = (EditText) _$_findCachedViewById(R.id.tv_chose_bank);
        tvChoseBank.setOnClickListener(new RouteClickListener(4));

        Button btnSubmit = (Button) _$_findCachedViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new SubmitClickListener(4, this));
    }

    /**
     * Reads the three fields fresh on each call and requires all of them non-empty plus a card
     * number longer than ten characters. Example: name "A", card "1234567890" (10 characters) and
     * branch "B" leave the button disabled; one more card character enables it. The length counts
     * every character, spaces included.
     */
    public static final void updateSubmitState(final BankAddActivity activity) {
        String name = ((EditText) activity._$_findCachedViewById(R.id.et_name)).getText().toString();

        String card = ((EditText) activity._$_findCachedViewById(R.id.et_bank_num)).getText().toString();

        String bank = ((EditText) activity._$_findCachedViewById(R.id.et_sub_bank)).getText().toString();

        boolean hasName = name.length() > 0;
        boolean hasCard = card.length() > 0;
        boolean hasBank = bank.length() > 0;
        // The card number needs more than 10 digits
        if (hasName && hasCard && hasBank && card.length() > 10) {
            Button btn1 = (Button) activity._$_findCachedViewById(R.id.btn_submit);
            btn1.setEnabled(true);
        } else {
            Button btn2 = (Button) activity._$_findCachedViewById(R.id.btn_submit);
            btn2.setEnabled(false);
        }

    }

    /**
     * Runs on the main thread because it writes into a view; the name is kept in bankName as well
     * as shown in the field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void choseBank(final ChoseBankEvent e) {
        bankName = e.getName();
        EditText tvChoseBank = (EditText) this._$_findCachedViewById(R.id.tv_chose_bank);
        tvChoseBank.setText(String.valueOf(e.getName()));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Same guard as in onCreate, so unregister runs only for a page that is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    public final LinkedHashMap cachedViews = new LinkedHashMap();

    /**
     * Returns the cached view for the id, falling back to findViewById on a miss and caching only
     * non-null results; an id absent from the layout yields null and is searched again on every
     * call.
     */
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap _$_findViewCache = this.cachedViews;
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                _$_findViewCache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

}
