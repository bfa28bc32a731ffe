/*
 * Robolectric tests of paying, each backed by the logged-in test user's ledger: the pay-type
 * dialog shown over a bare host activity, the gold recharge page, and the VIP tips and VIP page.
 * Most steps tap real views and then wait with AppTestSupport.await for asynchronous backend
 * answers. Results are checked both on screen and in the ledger's orders, gold, gifts and VIP
 * days. User info is cleared after every test, so each test starts logged out.
 */
package com.ralrenia.cache.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.RechargeListData;
import com.ralrenia.cache.ui.page.vip.MyVipActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import backend.MoneyApi;
import ui.dialog.PayTypeDialog;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    @After
    public void logOut() {
        PlayerApplication.clearUserInfo();
    }

    /** Stands for the VIP and gold recharge pages, which open the dialog. */
    public static class Host extends RxAppCompatActivity {
    }

    /**
     * The types list is set before show because the dialog reads it when shown; with an empty list
     * it closes itself at that point.
     */
    private static PayTypeDialog show(List<RechargeListData> types) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PayTypeDialog dialog = new PayTypeDialog("10.00", "gold100", "100金币", "");
        dialog.payTypes = types;
        dialog.show(host.getSupportFragmentManager(), "pay");
        // show commits a fragment transaction that runs on the main looper, and idling it makes
        // the dialog's views exist before the caller looks them up.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void payTypeDialogPlacesAnUnpaidOrderWithTheChosenMethodAndPayingCreditsTheLedger() throws Exception {
        MoneyApi.Ledger ledger = MoneyTestSupport.logIn();
        List<RechargeListData> types = new ArrayList<>();
        types.add(new RechargeListData("支付宝", "alipay"));
        types.add(new RechargeListData("微信", "wechat"));
        PayTypeDialog dialog = show(types);
        // The first method is checked by default, so tapping the second row must move the check
        // off it.
        assertTrue(types.get(0).isChecked());
        RecyclerView list = dialog.findViewById(R.id.rv_list);
        // Robolectric gives the list no layout pass here, so it is measured and laid out by hand
        // to create the child rows that are clicked.
        list.measure(0, 0);
        list.layout(0, 0, 480, 400);
        list.getChildAt(1).performClick();
        assertFalse(types.get(0).isChecked());
        assertTrue(types.get(1).isChecked());

        // The flag is reset first, so the later assertTrue proves that the confirm flow set it.
        MyVipActivity.needRefresh = false;
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Confirm places the order and opens its pay url with ACTION_VIEW, and the intent's data
        // must equal the url stored on the order.
        Intent browser = AppTestSupport.awaitStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(1, ledger.orders.size());
        MoneyApi.Order order = ledger.orders.get(0);
        assertEquals("wechat", order.pay_type);
        assertEquals(order.url, browser.getDataString());
        // After confirming, a TipsDialog is left showing. Its official button opens another VIEW
        // intent, and its confirm button closes it, flags the VIP page for reload and removes the
        // pay dialog.
        app.ui.popup.TipsDialog tips = (app.ui.popup.TipsDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.btn_official).performClick();
        assertEquals(Intent.ACTION_VIEW, AppTestSupport.awaitStartedActivity().getAction());
        tips.findViewById(R.id.btn_confirm).performClick();
        assertFalse(tips.isShowing());
        assertTrue(MyVipActivity.needRefresh);
        assertFalse(dialog.isAdded());
        // The create_order report arrives asynchronously, so the test waits for one that names the
        // chosen method.
        AppTestSupport.await(() -> MoneyApi.reports.stream().anyMatch(r -> r.contains("create_order") && r.contains("wechat")));

        // The new order credits nothing. Marking it paid at the backend adds 100 gold and one gift
        // to the ledger.
        assertFalse("the stand-in answers unpaid", order.paid);
        assertEquals(0, ledger.gold);
        MoneyApi.markPaid(AppTestSupport.backend(), order.order_no);
        assertEquals(100, ledger.gold);
        assertEquals(1, ledger.gifts.size());
    }

    /** The gold recharge route: the goods with their price; a tap opens the pay-type dialog for it. */
    @Test
    public void theRechargePageOffersTheGoodsAndATapChoosesHowToPay() throws Exception {
        MoneyTestSupport.logIn();
        router.RouterNavigator.navigate("/pay/rechargeGold");
        com.ralrenia.cache.ui.page.vip.RechargeActivity page = Robolectric.buildActivity(com.ralrenia.cache.ui.page.vip.RechargeActivity.class,
                AppTestSupport.awaitStartedActivity()).setup().get();
        // The page loads its goods from the backend, so the test waits until both items arrive
        // before touching the list.
        AppTestSupport.await(() -> page.adapter.getData().size() == 2);
        // The list has no id of its own; it is the first child of frameLayout.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) page.findViewById(R.id.frameLayout)).getChildAt(0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // A tap on the first goods shows PayTypeDialog under the tag pay asynchronously, hence the
        // wait for the fragment.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTestSupport.await(() -> page.getSupportFragmentManager().findFragmentByTag("pay") != null);
        PayTypeDialog dialog = (PayTypeDialog) page.getSupportFragmentManager().findFragmentByTag("pay");
        // The dialog carries the tapped goods' id, and alipay is the first method offered.
        assertEquals("gold100", dialog.payOrderId);
        assertEquals("alipay", dialog.payTypes.get(0).getCode());
    }

    /** The VIP tips show the user's VIP state and confirm opens the VIP page (/pay/buyVip, ScreenClicks 5), which shows it too,
     * reloads it on return after an order (needRefresh) and closes on its back (ScreenClicks 29). */
    @Test
    public void vipTipsLeadToTheVipPage() throws Exception {
        MoneyApi.Ledger ledger = MoneyTestSupport.logIn();
        // VIP days are set on the ledger before the tips dialog asks for them, so its title shows
        // the remaining-days text with 30.
        ledger.vipDays = 30;
        com.ralrenia.cache.dialog.VipPayTipsDialog tips = new com.ralrenia.cache.dialog.VipPayTipsDialog(Robolectric.buildActivity(Host.class).setup().get(), "需要VIP");
        tips.show();
        android.widget.TextView message = tips.findViewById(R.id.tvTitle);
        AppTestSupport.await(() -> "VIP剩余30天".equals(message.getText().toString()));
        tips.findViewById(R.id.btn_confirm).performClick();
        org.robolectric.android.controller.ActivityController<MyVipActivity> controller = Robolectric.buildActivity(MyVipActivity.class, AppTestSupport.awaitStartedActivity());
        MyVipActivity page = controller.setup().get();
        AppTestSupport.await(() -> "VIP剩余30天".equals(page.vipInfo.getText().toString()));
        // The ledger drops the VIP days and needRefresh is set, so the pause and resume cycle
        // makes the page reload its VIP state and show the non-member text.
        ledger.vipDays = 0;
        MyVipActivity.needRefresh = true;
        controller.pause().resume();
        AppTestSupport.await(() -> "您还不是VIP会员".equals(page.vipInfo.getText().toString()));
        page.findViewById(R.id.btnBack).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void payTypeDialogWithoutMethodsSaysSoAndCloses() throws Exception {
        MoneyTestSupport.logIn();
        // With no pay types, showing the dialog makes it toast an error and remove itself.
        PayTypeDialog dialog = show(new ArrayList<>());
        assertEquals("未查询到对应支付方式！！！", MoneyTestSupport.toast());
        assertFalse(dialog.isAdded());
    }
}
