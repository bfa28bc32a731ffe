/*
 * Robolectric tests of withdrawing: guests are redirected to login, and the tests cover the
 * withdraw-type page, binding a bank card through the add and bank-choosing screens, and the
 * backend's withdrawal rules. Screens are reached through routes with MoneyTestSupport.open and
 * started. The rule checks call ApiClient directly and block on each answer. The returned ledger
 * confirms what the backend stored, and user info is cleared after each test.
 */
package com.ralrenia.cache.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.ui.page.withdraw.BankAddActivity;
import com.ralrenia.cache.ui.page.withdraw.BankChoseActivity;
import com.ralrenia.cache.ui.page.withdraw.WithdrawTypeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;

import api.ApiClient;
import backend.MoneyApi;
import router.RouterNavigator;
import com.ralrenia.cache.bean.BaseEntity;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    @After
    public void logOut() {
        PlayerApplication.clearUserInfo();
    }

    @Test
    public void aGuestOpeningTheWithdrawPagesIsSentToLogIn() throws Exception {
        // The backend is prepared and routes registered, but no user is saved, so both withdraw
        // routes start the login target instead of their pages.
        AppTestSupport.backend();
        AppTestSupport.registerTestRoutes();
        RouterNavigator.navigate("/withdraw/withdrawType");
        assertEquals(AppTestSupport.LoginTarget.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());
        RouterNavigator.navigate("/withdraw/bankAdd");
        assertEquals(AppTestSupport.LoginTarget.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawTypeShowsTheBankCardWayTheServerHasOpen() throws Exception {
        MoneyTestSupport.logIn();
        WithdrawTypeActivity type = MoneyTestSupport.open("/withdraw/withdrawType", WithdrawTypeActivity.class);
        // The bank-card option becomes visible once the server's answer arrives, so the test waits
        // for it.
        AppTestSupport.await(() -> type.findViewById(R.id.cl_bank).getVisibility() == View.VISIBLE);
        assertEquals("提现", ((android.widget.TextView) type.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void addCardChoosesABankBySearchAndBindsTheCard() throws Exception {
        MoneyApi.Ledger ledger = MoneyTestSupport.logIn();
        BankAddActivity add = MoneyTestSupport.open("/withdraw/bankAdd", BankAddActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_sub_bank)).setText("深圳分行");
        ((EditText) add.findViewById(R.id.et_bank_num)).setText("6222021234");
        // Name and branch are filled first, so the card number decides: submit stays disabled at
        // ten digits and is enabled at fourteen.
        assertFalse("ten digits are too few", add.findViewById(R.id.btn_submit).isEnabled());
        ((EditText) add.findViewById(R.id.et_bank_num)).setText("62220212345678");
        assertTrue(add.findViewById(R.id.btn_submit).isEnabled());

        // The form is valid but no bank is chosen, so submit only toasts; the ledger later holds
        // just the one card bound after a bank is picked.
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择银行", MoneyTestSupport.toast());

        add.findViewById(R.id.tv_chose_bank).performClick();
        BankChoseActivity chose = MoneyTestSupport.started(BankChoseActivity.class);
        RecyclerView list = chose.findViewById(R.id.rv_list);
        // The bank list loads four banks asynchronously. A search then narrows it to the one
        // matching row, which is laid out by hand so it can be clicked.
        AppTestSupport.await(() -> list.getAdapter().getItemCount() == 4);
        ((EditText) chose.findViewById(R.id.et_search)).setText("招商");
        chose.findViewById(R.id.tv_search).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        // Choosing a bank finishes the chooser and writes the bank name into the add screen's
        // field.
        assertTrue(chose.isFinishing());
        assertEquals("招商银行", ((EditText) add.findViewById(R.id.tv_chose_bank)).getText().toString());

        add.findViewById(R.id.btn_submit).performClick();
        // Binding is asynchronous and the add screen finishes on success. The ledger then holds
        // one card with the chosen bank and the full fourteen-digit number.
        AppTestSupport.await(add::isFinishing);
        assertEquals(1, ledger.cards.size());
        assertEquals("招商银行", ledger.cards.get(0).bank_name);
        assertEquals("62220212345678", ledger.cards.get(0).bank_no);
    }

    @Test
    public void aCardBoundTwiceIsRefusedWithTheServersMessage() throws Exception {
        MoneyApi.Ledger ledger = MoneyTestSupport.logIn();
        // The card is bound once directly through the API, so the same details sent from the form
        // are a duplicate.
        ApiClient.getService().addBankCard("李四", "62220299998888", "北京分行", "中国工商银行").blockingFirst();
        BankAddActivity add = MoneyTestSupport.open("/withdraw/bankAdd", BankAddActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("李四");
        ((EditText) add.findViewById(R.id.et_sub_bank)).setText("北京分行");
        ((EditText) add.findViewById(R.id.et_bank_num)).setText("62220299998888");
        // bankName is set on the screen directly instead of going through the bank chooser.
        add.bankName = "中国工商银行";
        add.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.await(() -> "该银行卡已绑定".equals(MoneyTestSupport.toast()));
        // A refused bind leaves the screen open and the ledger with only the first card.
        assertFalse(add.isFinishing());
        assertEquals(1, ledger.cards.size());
    }

    @Test
    public void aWithdrawalNeedsACardAndAnAmountFromTheMinimumToTheBalance() throws Exception {
        MoneyApi.Ledger ledger = MoneyTestSupport.logIn();
        ApiClient api = ApiClient.getService();
        // A valid amount is still refused while the user has no bound card.
        assertEquals("请先绑定银行卡", api.withdraw("x", "20").blockingFirst().getMsg());
        // addBankCard's data comes back as Gson's untyped map, so the card id is read from its id
        // entry.
        String card = ((com.google.gson.internal.LinkedTreeMap<?, ?>) api.addBankCard("王五", "62220211112222", "上海分行", "招商银行").blockingFirst().getData()).get("id").toString();
        // Amount checks against a starting balance of 100: abc and 0 are rejected as malformed,
        // 9.99 is under the minimum, and 100.01 is over the balance. 30.50 succeeds, leaving
        // 69.50.
        assertEquals("请输入正确的金额", api.withdraw(card, "abc").blockingFirst().getMsg());
        assertEquals("请输入正确的金额", api.withdraw(card, "0").blockingFirst().getMsg());
        assertEquals("低于最低提现金额", api.withdraw(card, "9.99").blockingFirst().getMsg());
        assertEquals("余额不足", api.withdraw(card, "100.01").blockingFirst().getMsg());
        BaseEntity<Object> done = api.withdraw(card, "30.50").blockingFirst();
        assertTrue(done.isSuccess());
        // The balance is checked both as the string the account API reports and as the BigDecimal
        // in the ledger, and the new withdrawal's status is pending.
        assertEquals("69.50", api.getAccountInfo().blockingFirst().getData().getBalance());
        assertEquals(new BigDecimal("69.50"), ledger.balance);
        assertEquals("pending", ledger.withdrawals.get(0).status);
        // Unbinding the only card leaves the user with no bound cards.
        assertTrue(api.unbindBankCard(card).blockingFirst().isSuccess());
        assertEquals(0, api.getBindBankCards().blockingFirst().getData().size());
        ShadowLooper.idleMainLooper();
    }
}
