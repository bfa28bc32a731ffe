/*
 * Robolectric tests of the money pages: exchange records, recharge gifts, the welfare rebates, the
 * game lobby, purse and web view, bank withdrawal, and the home turntable. Most tests sign in with
 * MoneyTestSupport.logIn, open a page through MoneyTestSupport.open or started, wait for the
 * backend's data to render, click through the page, and then check the shown text or the Ledger.
 * The layOut and text helpers let a test reach rows and read TextViews without a real screen. The
 * @After method logs out.
 */
package com.ralrenia.cache.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.RechargeGiftList;
import com.ralrenia.cache.ui.page.activity.ExchangeCenterActivity;
import com.ralrenia.cache.ui.page.activity.RechargeGiftActivity;
import com.ralrenia.cache.ui.page.activity.WelfareCenterActivity;
import com.ralrenia.cache.ui.page.games.GameActivity;
import com.ralrenia.cache.ui.page.games.GamePurseActivity;
import com.ralrenia.cache.ui.page.main.MainActivity;
import com.ralrenia.cache.ui.page.web.AppWebViewActivity;
import com.ralrenia.cache.ui.page.web.GameWebViewActivity;
import com.ralrenia.cache.ui.page.withdraw.WithdrawActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.time.LocalDate;

import api.ApiClient;
import app.ui.popup.RechargeGiftDialog;
import app.ui.popup.TwoButtonDialog;
import backend.MoneyApi;

@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {
    @After
    public void logOut() {
        PlayerApplication.clearUserInfo();
    }

    private static void layOut(View view) {
        // Width is exactly 480. The height spec 0 is UNSPECIFIED, and the view is then laid out
        // 4000 tall, so every row and child gets a view.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        view.layout(0, 0, 480, 4000);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void exchangeRecordsLoadThePageAfterAndRefreshBackToTheFirstAndLeadToTheShop() throws Exception {
        MoneyApi.Ledger ledger = MoneyTestSupport.logIn();
        // Twelve records against a page size of 10: the first load shows 10, and load-more brings
        // the remaining 2.
        for (int i = 0; i < 12; i++) {
            MoneyApi.Exchange exchange = new MoneyApi.Exchange();
            exchange.title = "观影券" + i;
            ledger.exchanges.add(exchange);
        }
        ExchangeCenterActivity page = MoneyTestSupport.open("/activity/exchangeCenter", ExchangeCenterActivity.class);
        SmartRefreshLayout refresh = page.findViewById(R.id.mRefresh);
        AppTestSupport.await(() -> page.adapter.getData().size() == 10);
        assertTrue(refresh.autoLoadMore());
        AppTestSupport.await(() -> page.adapter.getData().size() == 12);
        // The second page returned only 2 of 10, so the page must report no more data and
        // autoLoadMore returns false. A refresh then drops back to the first 10.
        assertFalse("the last page was short: no more", refresh.autoLoadMore());
        assertTrue(refresh.autoRefresh());
        AppTestSupport.await(() -> page.adapter.getData().size() == 10);
        page.findViewById(R.id.tv_confirm).performClick();
        assertEquals(com.ralrenia.cache.ui.page.integral.IntegralActivity.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rechargeGiftsListTheTiersAndAGiftOpensItsRedPacketWithTheCodeToCopy() throws Exception {
        MoneyTestSupport.logIn();
        // Paying the gold100 order creates a gift of 20 gold. The list then holds three rows, one
        // of which is the gift.
        MoneyApi.markPaid(AppTestSupport.backend(), ApiClient.getService().createOrder("gold100", "alipay").blockingFirst().getData().getOrder_no());
        RechargeGiftActivity page = MoneyTestSupport.open("/activity/RechargeGift", RechargeGiftActivity.class);
        AppTestSupport.await(() -> page.adapter.getData().size() == 3);
        RecyclerView list = page.findViewById(R.id.rv);
        layOut(list);
        int gift = page.adapter.getItem(0) instanceof RechargeGiftList ? 0 : 2;
        String code = ((RechargeGiftList) page.adapter.getItem(gift)).getCode();
        // The row that is not the gift shows the tier, "送20个金币". Its position is the opposite end
        // from the gift.
        assertEquals("送20个金币", text(list.findViewHolderForAdapterPosition(gift == 0 ? 1 : 0).itemView, R.id.tv_gift_time));
        list.findViewHolderForAdapterPosition(gift).itemView.performClick();
        ShadowLooper.idleMainLooper();
        View packet = ((RechargeGiftDialog) page.getSupportFragmentManager().findFragmentByTag("gift")).requireView();
        assertEquals("恭喜您获得金币红包", text(packet, R.id.tv_title));
        assertEquals("20个金币", text(packet, R.id.tv_content_result));
        packet.findViewById(R.id.tv_copy).performClick();
        // Clicking tv_copy must put the gift's code on the clipboard as the first clip item.
        assertEquals(code, ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void welfareCentreShowsTheChosenDaysRebatesAndClaimsThemIntoTheGameWallet() throws Exception {
        MoneyApi.Ledger ledger = MoneyTestSupport.logIn();
        WelfareCenterActivity page = MoneyTestSupport.open("/activity/welfareCenter", WelfareCenterActivity.class);
        View root = page.getWindow().getDecorView();
        // With no date chosen, the page shows 10.50 unclaimed across 2 rebate rows.
        AppTestSupport.await(() -> "10.50元（未领取）".equals(text(root, R.id.tv_receive_all)));
        assertEquals(2, page.adapter.getData().size());
        page.findViewById(R.id.tv_start_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate day = LocalDate.now().minusDays(3);
        // DatePickerDialog months start at 0, so one is subtracted from LocalDate's month.
        // Choosing a start three days back narrows the unclaimed total to 1.60.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.await(() -> "1.60元（未领取）".equals(text(root, R.id.tv_receive_all)));
        assertEquals(day.toString(), text(root, R.id.tv_start_date));
        page.findViewById(R.id.tv_receive).performClick();
        AppTestSupport.await(() -> "1.60元（已发放）".equals(text(root, R.id.tv_receive_all)));
        // Claiming adds 1.60 to the game wallet, which is 51.60 after the claim, and the label
        // changes to "已发放". A second claim is refused with the "返水已领取" toast.
        assertEquals(new BigDecimal("51.60"), ledger.gameWallet);
        page.findViewById(R.id.tv_receive).performClick();
        AppTestSupport.await(() -> "返水已领取".equals(MoneyTestSupport.toast()));
    }

    @Test
    public void theGamePageShowsItsLinkFullScreenAndBackLeavesIt() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.registerTestRoutes();
        // The "url" extra passed to the route must be the URL the page's WebView last loaded. The
        // toolbar must be hidden.
        ARouter.getInstance().build("/web/game").withString("url", "https://example.org/game").navigation();
        GameWebViewActivity page = MoneyTestSupport.started(GameWebViewActivity.class);
        assertEquals(View.GONE, page.findViewById(androidx.media3.cast.R.id.toolbar).getVisibility());
        assertEquals("https://example.org/game", Shadows.shadowOf(page.fragment.web.getWebCreator().getWebView()).getLastLoadedUrl());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /** ActionClickListener 2: an ad of the lobby opens its link. */
    @Test
    public void aLobbyAdOpensItsLink() throws Exception {
        MoneyTestSupport.logIn();
        GameActivity lobby = MoneyTestSupport.open("/home/game", GameActivity.class);
        android.widget.LinearLayout ads = lobby.findViewById(R.id.ll_ads);
        // The backend is expected to give two ads; the second must open the backend URL +
        // "game/ad/by".
        AppTestSupport.await(() -> ads.getChildCount() == 2);
        ads.getChildAt(1).performClick();
        assertEquals(AppTestSupport.backend.url() + "game/ad/by", AppTestSupport.awaitStartedActivity().getDataString());
    }

    @Test
    public void theLobbysWalletOpensThePurseWhichHidesTheMoneyAndOpensDepositAndCashOut() throws Exception {
        MoneyTestSupport.logIn();
        GameActivity lobby = MoneyTestSupport.open("/home/game", GameActivity.class);
        TextView wallet = lobby.findViewById(R.id.tv_wallet);
        // The lobby shows the wallet formatted as "￥50.00", and the purse opened from it must show
        // the same amount until iv_eyes masks it as "****".
        AppTestSupport.await(() -> "￥50.00".equals(wallet.getText().toString()));
        wallet.performClick();
        GamePurseActivity purse = MoneyTestSupport.started(GamePurseActivity.class);
        TextView money = purse.findViewById(R.id.tv_money);
        AppTestSupport.await(() -> "￥50.00".equals(money.getText().toString()));
        purse.findViewById(R.id.iv_eyes).performClick();
        assertEquals("****", money.getText().toString());
        String uid = PlayerApplication.instance.getAccountInfo().getUserId();
        purse.findViewById(R.id.tv_recharge).performClick();
        // Deposit opens the myDeposit link for this uid. Cash-out instead opens AppWebViewActivity
        // with the withDraw link in "url" and "提现" in "title".
        assertEquals(AppTestSupport.backend.url() + "game/myDeposit?uid=" + uid, AppTestSupport.awaitStartedActivity().getDataString());
        purse.findViewById(R.id.tv_cash_out).performClick();
        Intent cashOut = AppTestSupport.awaitStartedActivity();
        assertEquals(AppWebViewActivity.class.getName(), cashOut.getComponent().getClassName());
        assertEquals(AppTestSupport.backend.url() + "game/withDraw?uid=" + uid, cashOut.getStringExtra("url"));
        assertEquals("提现", cashOut.getStringExtra("title"));
    }

    @Test
    public void withdrawToTheShownCardChecksTheBalanceAndTheCardUnbindsAfterAsking() throws Exception {
        MoneyApi.Ledger ledger = MoneyTestSupport.logIn();
        ApiClient.getService().addBankCard("王五", "62220211112222", "上海分行", "招商银行").blockingFirst();
        WithdrawActivity page = MoneyTestSupport.open("/withdraw/bankWithdraw", WithdrawActivity.class);
        View root = page.getWindow().getDecorView();
        // The page must list two bank cards and a balance of 100.00 before the checks run.
        AppTestSupport.await(() -> page.bankCards.size() == 2 && "100.00".equals(text(root, R.id.tv_balance)));
        EditText amount = page.findViewById(R.id.et_money);
        // 100.01 is above the 100.00 balance and must be refused with "余额不足". 30.50 then leaves
        // 100.00 − 30.50 = 69.50, and the ledger records the withdrawal as "30.50".
        amount.setText("100.01");
        page.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.await(() -> "余额不足".equals(MoneyTestSupport.toast()));
        amount.setText("30.50");
        page.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.await(() -> "69.50".equals(text(root, R.id.tv_balance)));
        assertEquals("30.50", ledger.withdrawals.get(0).money);

        // The banner is laid out first so that its iv_del delete button can be clicked.
        layOut(page.findViewById(R.id.banner));
        page.findViewById(R.id.iv_del).performClick();
        TwoButtonDialog ask = (TwoButtonDialog) ShadowDialog.getLatestDialog();
        assertEquals("立即解绑", ask.confirmButton.getText().toString());
        ask.confirmButton.performClick();
        // Confirming "立即解绑" must remove the ledger's cards and dismiss the dialog.
        AppTestSupport.await(() -> ledger.cards.isEmpty() && !ask.isShowing());
    }

    @Test
    public void theHomeTabShowsTheTurntableTheServerHasOpenAndItsLinkOpensTheAiCorner() throws Exception {
        MoneyTestSupport.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The turntable button may not exist or be visible until the server's data arrives, so the
        // test polls for both.
        AppTestSupport.await(() -> {
            View button = main.findViewById(R.id.btn_turntable);
            return button != null && button.getVisibility() == View.VISIBLE;
        });
        main.findViewById(R.id.btn_turntable).performClick();
        assertEquals(com.ralrenia.cache.ui.ai.AIMainActivity.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());
    }
}
