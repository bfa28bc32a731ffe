/*
 * Robolectric tests of the money ledger behind the mine page's sign-in, recharge gifts and
 * integral shop. MoneyTestSupport.logIn returns the backend's Ledger for the new user, so tests
 * can set integral and gold directly and read them back after each API call. MineActions is driven
 * against MinePage, which only records the callbacks it gets. The @After method logs out.
 */
package com.ralrenia.cache.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.MySignInEntity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import app.cache.listener.MineActions;
import backend.MoneyApi;

@RunWith(RobolectricTestRunner.class)
public class LedgerTest {
    @After
    public void logOut() {
        PlayerApplication.clearUserInfo();
    }

    /** Stands for the mine page, which signs in and opens recharge gifts. */
    public static class MinePage extends RxAppCompatActivity implements MineActions.Host {
        /**
         * Each showSignIn result, in order received; the first test expects exactly one.
         */
        final List<MySignInEntity> signIns = new ArrayList<>();
        /**
         * Counts onRechargeGiftOpened calls, so the test can prove that a second opening of the
         * same code does not call back.
         */
        int giftsOpened;

        @Override
        public void showSignIn(MySignInEntity entity) {
            signIns.add(entity);
        }

        @Override
        public void onRechargeGiftOpened() {
            giftsOpened++;
        }
    }

    @Test
    public void signInOnceADayAddsIntegralAndOpeningAPaidGiftCreditsItOnce() throws Exception {
        MoneyApi.Ledger ledger = MoneyTestSupport.logIn();
        MinePage page = Robolectric.buildActivity(MinePage.class).setup().get();
        MineActions actions = new MineActions(page);
        actions.signIn(page);
        AppTestSupport.await(() -> page.signIns.size() == 1);
        // A first sign-in of the day credits 10 integral. A second sign-in, made directly through
        // the API, must be refused with "今日已签到" and leave the 10 unchanged.
        assertEquals(10, page.signIns.get(0).getIntegral());
        assertEquals("今日已签到", ApiClient.getService().signIn().blockingFirst().getMsg());
        assertEquals(10, ledger.integral);

        String orderNo = ApiClient.getService().createOrder("vip30", "alipay").blockingFirst().getData().getOrder_no();
        // No gift exists until the order is marked paid. Paying vip30 credits 30 VIP days and
        // creates one gift, whose code is read next.
        assertEquals(0, ApiClient.getService().getRechargeGifts().blockingFirst().getData().size());
        MoneyApi.markPaid(AppTestSupport.backend(), orderNo);
        assertEquals(30, ledger.vipDays);
        String code = ApiClient.getService().getRechargeGifts().blockingFirst().getData().get(0).getCode();
        actions.openRechargeGift(page, code);
        AppTestSupport.await(() -> page.giftsOpened == 1);
        // Opening the gift adds 3 days (30 + 3 = 33). Opening the same code again only toasts
        // "红包已领取" and the days stay at 33.
        assertEquals(33, ledger.vipDays);
        actions.openRechargeGift(page, code);
        AppTestSupport.await(() -> "红包已领取".equals(MoneyTestSupport.toast()));
        assertEquals(33, ledger.vipDays);
    }

    @Test
    public void integralRedeemChecksStockIntegralAndGoldAndPagesItsExchangeRecords() throws Exception {
        MoneyApi.Ledger ledger = MoneyTestSupport.logIn();
        ApiClient api = ApiClient.getService();
        ledger.integral = 1000;
        ledger.gold = 15;
        int stock = api.getIntegralGoods().blockingFirst().getData().get(1).getInventory_num();
        // Goods "2" are checked in this order: stock first (stock + 1 units gives "库存不足"), then
        // gold. With 15 gold, 2 units are refused with "金币不足".
        assertEquals("库存不足", api.integralRedeem("2", stock + 1).blockingFirst().getMsg());
        assertEquals("金币不足", api.integralRedeem("2", 2).blockingFirst().getMsg());
        assertTrue(api.integralRedeem("2", 1).blockingFirst().isSuccess());
        // One unit of goods "2" costs 20 integral and 10 gold: 1000 − 20 = 980 and 15 − 10 = 5.
        // The unit also leaves the stock.
        assertEquals(980, ledger.integral);
        assertEquals(5, ledger.gold);
        assertEquals(stock - 1, api.getIntegralGoods().blockingFirst().getData().get(1).getInventory_num());
        ledger.integral = 29;
        // 29 integral is too little for goods "1", so the refusal is for integral.
        assertEquals("积分不足", api.integralRedeem("1", 1).blockingFirst().getMsg());
        ledger.integral = 1000;
        for (int i = 0; i < 4; i++) assertTrue(api.integralRedeem("1", 1).blockingFirst().isSuccess());
        // There are five records in all: one of goods "2" and four of goods "1". Pages of 3
        // therefore hold 3 and then 2.
        assertEquals(3, api.getExchangeList(1, 3, "me").blockingFirst().getData().getList().size());
        assertEquals(2, api.getExchangeList(2, 3, "me").blockingFirst().getData().getList().size());
        assertEquals("VIP体验卡", api.getExchangeList(2, 3, "me").blockingFirst().getData().getList().get(1).getTitle());
    }
}
