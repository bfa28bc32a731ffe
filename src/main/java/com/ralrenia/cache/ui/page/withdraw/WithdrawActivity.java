/*
 * Lets the user withdraw to one of their bound bank cards, shown as pages of an XBanner, with an
 * amount field, a max shortcut and a submit button. onCreate seeds the banner with one empty card,
 * then requests withdraw info and the bound cards; account info is requested again on every
 * resume. setupBanner rebinds the banner to the current bankCards list, updateSubmitState gates
 * submit on the card under the banner and the amount, and an AddBankCardEvent from EventBus
 * triggers a fresh card request.
 */
package com.ralrenia.cache.ui.page.withdraw;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import api.ApiClient;

import callbacks.AccountInfoObserver;
import callbacks.BankCardsObserver;
import callbacks.BannerPageListener;
import callbacks.MaxClickListener;
import callbacks.MoneyTextCallback;
import callbacks.WithdrawInfoObserver;

import clicks.SubmitClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;

import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.AddBankCardEvent;
import com.ralrenia.cache.bean.UserBindBankCardEntity;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import com.stx.xhb.xbanner.XBanner;

import state.AppState;

import app.listener.ActionDispatcher;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/withdraw/bankWithdraw", extras = 1)
public final class WithdrawActivity extends BaseActivity {
    public static final int ZERO = 0;
    public int selectedIndex = -1;
    public int pendingIndex = -1;
    public int lastIndex = -1;

    public ActionDispatcher bannerHelper;
    public ArrayList<UserBindBankCardEntity> bankCards;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_bank);
        initImmersionBar(findViewById(androidx.media3.cast.R.id.toolbar));
        ARouter.getInstance().inject(this);
        setToolBarTitle("提现");

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        this.bannerHelper = new ActionDispatcher(15, this);
        bankCards = new ArrayList<>();
        // The placeholder gives the banner one page before the card list arrives; its empty card
        // number keeps updateSubmitState from enabling submit.
        bankCards.add(new UserBindBankCardEntity("", "", "", ""));

        ((XBanner) _$_findCachedViewById(R.id.banner)).setOnPageChangeListener(new BannerPageListener(this));
        XBanner banner = (XBanner) _$_findCachedViewById(R.id.banner);
        banner.h(R.layout.banner_bank_item, bankCards);
        ((XBanner) _$_findCachedViewById(R.id.banner)).B = bannerHelper;
        EditText etMoney = (EditText) _$_findCachedViewById(R.id.et_money);
        AppState.bindTextWatcher(etMoney, new MoneyTextCallback(this));

        final TextView tvMax = (TextView) _$_findCachedViewById(R.id.tv_max);
        tvMax.setOnClickListener(new MaxClickListener(0, this));

        Button btnSubmit = (Button) _$_findCachedViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new SubmitClickListener(5, this));

        // Both requests start once per page creation, while account info is requested in onResume
        // instead.
        ApiClient.getService().getWithdrawInfo().compose(new ActivityLifecycleBinder<>(this)).subscribe(new WithdrawInfoObserver(this));
        ApiClient.getService().getBindBankCards().compose(new ActivityLifecycleBinder<>(this)).subscribe(new BankCardsObserver(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so account info is
        // requested each time the page comes back to the front.
        ApiClient.getService().getAccountInfo().compose(new ActivityLifecycleBinder<>(this)).subscribe(new AccountInfoObserver(this));
    }

    /**
     * Re-applies activity.bankCards to the banner and jumps to the first page, so a replaced list
     * is shown from its start and the selected card is index 0.
     */
    public static final void setupBanner(WithdrawActivity activity) {
        XBanner banner = (XBanner) activity._$_findCachedViewById(R.id.banner);
        banner.h(R.layout.banner_bank_item, activity.bankCards);
        ((XBanner) activity._$_findCachedViewById(R.id.banner)).setBannerCurrentItem(0);
    }

    // Enables submit only when the selected card has a number and an amount is entered
    public static final void updateSubmitState(WithdrawActivity activity) {
        ArrayList<UserBindBankCardEntity> bankCards = activity.bankCards;
        boolean valid = false;
        if (bankCards != null) {
            // The banner's current page is the index into bankCards, so the list and the banner
            // pages must stay in step. Example: with only the placeholder card, page 0 gives an
            // empty card number and the button stays disabled whatever amount is typed.
            UserBindBankCardEntity card = bankCards.get(((XBanner) activity._$_findCachedViewById(R.id.banner)).getBannerCurrentItem());
            if (card != null) {
                String cardNum = card.getBank_no();
                if (cardNum != null && cardNum.length() > 0) {
                    valid = true;
                }
            }
        }
        if (valid) {
            CharSequence money = ((EditText) activity._$_findCachedViewById(R.id.et_money)).getText();
            // Only the length is checked, so any text such as "0" counts as an amount here.
            boolean valid1 = money.length() > 0;
            if (valid1) {
                Button btn1 = (Button) activity._$_findCachedViewById(R.id.btn_submit);
                btn1.setEnabled(true);
                return;
            }
        }
        Button btn2 = (Button) activity._$_findCachedViewById(R.id.btn_submit);
        btn2.setEnabled(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void addBankCard(final AddBankCardEvent e) {
        // Re-requests the bound cards when a card is added, using the same observer type as
        // onCreate.
        ApiClient.getService().getBindBankCards().compose(new ActivityLifecycleBinder<>(this)).subscribe(new BankCardsObserver(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Assigned in the constructor, so the cache exists before onCreate makes any lookup.
     */
    public final LinkedHashMap cachedViews;

    public WithdrawActivity() {
        this.cachedViews =new LinkedHashMap();
    }

    /**
     * Returns the cached view for an id or falls back to findViewById, storing only non-null
     * results; an id missing from the layout returns null on every call.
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
