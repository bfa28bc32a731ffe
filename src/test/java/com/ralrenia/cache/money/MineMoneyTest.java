/*
 * Robolectric tests that reach the money features the way a user does: from the mine tab of
 * MainActivity, by tapping rows of its RecyclerView and buttons in the dialog fragments those rows
 * open. The tap helper lays the list out and runs the main looper, so the click's posted work
 * finishes before the test looks for a dialog. Balances are set and checked on the Ledger that
 * MoneyTestSupport.logIn returns. The @After method logs out.
 */
package com.ralrenia.cache.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.RechargeGiftList;
import com.ralrenia.cache.ui.fragment.MineFragment;
import com.ralrenia.cache.ui.page.activity.RechargeGiftActivity;
import com.ralrenia.cache.ui.page.integral.IntegralActivity;
import com.ralrenia.cache.ui.page.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import api.ApiClient;
import backend.MoneyApi;

@RunWith(RobolectricTestRunner.class)
public class MineMoneyTest {
    @After
    public void logOut() {
        PlayerApplication.clearUserInfo();
    }

    /**
     * Lays the list out at 1080x1920 so the holder at position exists. Idling the main looper then
     * runs the work posted by the click, such as a fragment transaction.
     */
    private static void tap(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView mineRows() {
        // A new MainActivity is built on each call; its third fragment is taken as the
        // MineFragment once the mine tab has been clicked and the looper idled.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        ShadowLooper.idleMainLooper();
        return ((MineFragment) main.fragments[2]).getView().findViewById(R.id.recyclerView);
    }

    private static View dialog(FragmentActivity page, String tag) {
        // Finds the DialogFragment by its tag and returns its view. requireView throws if the
        // fragment has no view yet.
        return ((androidx.fragment.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /** The mine tab's 每日签到 row: a guest is sent to log in; a user signs in and sees the days and integral. */
    @Test
    public void theSignInRowSignsInAndShowsTheDaysAndIntegral() throws Exception {
        // Route registration lets the guest's tap open a login screen, whose class name must
        // contain "Login".
        AppTestSupport.registerTestRoutes();
        tap(mineRows(), 5);
        assertTrue(AppTestSupport.awaitStartedActivity().getComponent().getClassName().contains("Login"));
        MoneyApi.Ledger ledger = MoneyTestSupport.logIn();
        // Signs in and taps row 5 again on a new main screen. The toast must report 1 day and 10
        // integral, and the ledger must hold 10.
        tap(mineRows(), 5);
        AppTestSupport.await(() -> "签到成功：已签到1天，积分10".equals(MoneyTestSupport.toast()));
        assertEquals(10, ledger.integral);
    }

    /** The red packet's 开 opens the gift on the server, which credits its gold once; the page reloads the gifts; its confirm (PopupClicks 28) closes it. */
    @Test
    public void openingTheRedPacketCreditsTheGiftAndReloadsTheGifts() throws Exception {
        MoneyApi.Ledger ledger = MoneyTestSupport.logIn();
        MoneyApi.markPaid(AppTestSupport.backend(), ApiClient.getService().createOrder("gold100", "alipay").blockingFirst().getData().getOrder_no());
        // The gold balance is read after the paid order has been credited, so the later +20 comes
        // only from opening the gift.
        int gold = ledger.gold;
        RechargeGiftActivity page = MoneyTestSupport.open("/activity/RechargeGift", RechargeGiftActivity.class);
        AppTestSupport.await(() -> page.adapter.getData().size() == 3);
        // Of the three rows, the gift sits at 0 or at 2; the test checks which by whether item 0
        // is a RechargeGiftList.
        int gift = page.adapter.getItem(0) instanceof RechargeGiftList ? 0 : 2;
        tap(page.findViewById(R.id.rv), gift);
        dialog(page, "gift").findViewById(R.id.btn_open).performClick();
        AppTestSupport.await(() -> "红包领取成功".equals(MoneyTestSupport.toast()));
        assertEquals(gold + 20, ledger.gold);
        // After the credit the page must reload its gifts: still 3 rows, with one gift now marked
        // opened.
        AppTestSupport.await(() -> page.adapter.getData().size() == 3 && page.adapter.getData().stream()
                .anyMatch(item -> item instanceof RechargeGiftList && ((RechargeGiftList) item).isOpened()));
        dialog(page, "gift").findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(page.getSupportFragmentManager().findFragmentByTag("gift"));
    }

    /** The mine tab's 积分兑换 row lists the goods; a row's dialog redeems the chosen quantity or shows the refusal. */
    @Test
    public void thePointsPageRedeemsTheChosenQuantityOrShowsTheRefusal() throws Exception {
        MoneyApi.Ledger ledger = MoneyTestSupport.logIn();
        ledger.integral = 1000;
        ledger.gold = 15;
        // Sets the stock of goods "2" to 5, so a successful redemption is expected to leave 4.
        MoneyApi.stock.put("2", 5);
        tap(mineRows(), 6);
        IntegralActivity page = MoneyTestSupport.started(IntegralActivity.class);
        AppTestSupport.await(() -> page.adapter.getData().size() == 2);
        // The list is taken as the first child of frameLayout; position 1 is goods "2", whose
        // dialog is tagged "integral".
        tap((RecyclerView) ((ViewGroup) page.findViewById(R.id.frameLayout)).getChildAt(0), 1);
        View points = dialog(page, "integral");
        ViewGroup number = points.findViewById(R.id.numberBtn);
        // Clicking child 2 of numberBtn and confirming is refused for gold, as two units were in
        // LedgerTest. Child 0 then changes the quantity, and the next confirm succeeds, with 980
        // integral, 5 gold and a stock of 4.
        number.getChildAt(2).performClick();
        points.findViewById(R.id.btn_confirm).performClick();
        AppTestSupport.await(() -> "金币不足".equals(MoneyTestSupport.toast()));
        number.getChildAt(0).performClick();
        points.findViewById(R.id.btn_confirm).performClick();
        AppTestSupport.await(() -> "兑换成功".equals(MoneyTestSupport.toast()));
        assertEquals(980, ledger.integral);
        assertEquals(5, ledger.gold);
        AppTestSupport.await(() -> page.adapter.getData().get(1).getInventory_num() == 4);
    }
}
