/*
 * Drives click handlers through real screens. Each test builds an activity or fragment and taps
 * views through tap(), which also drains the main looper so that posted work runs. It then asserts
 * on the outcome: the screen finishing, the next started activity's class or extras, a dialog
 * showing, or view state. Before each test the routes are registered, the backend is started and
 * any saved user is cleared, so every case begins as a guest. login() registers user 7700 with the
 * backend and saves the same user locally when a case needs an account.
 */
package com.ralrenia.cache.dispatch;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.RechargeRecord;
import com.ralrenia.cache.bean.VideoTag;
import com.ralrenia.cache.ui.fragment.MineFragment;
import com.ralrenia.cache.ui.fragment.RechargeHistoryFragment;
import com.ralrenia.cache.ui.page.vip.RechargeHistoryActivity;
import com.ralrenia.cache.ui.page.activity.*;
import com.ralrenia.cache.ui.page.games.*;
import com.ralrenia.cache.ui.page.integral.IntegralActivity;
import com.ralrenia.cache.ui.page.main.*;
import com.ralrenia.cache.ui.page.mine.*;
import com.ralrenia.cache.ui.page.mine.user.BindPhoneActivity;
import com.ralrenia.cache.ui.page.search.SearchActivity;
import com.ralrenia.cache.ui.page.star.StarDetailActivity;
import com.ralrenia.cache.ui.page.vip.RechargeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import prompt.PromptDialog;

import ui.dialog.ShareSaveAiDialog;
import ui.dialog.ShareSaveDialog;

/** Cases of ScreenClicks, ViewClicks and ClickDispatcher that no other test clicks. */
@RunWith(RobolectricTestRunner.class)
public class CasesTest {
    /**
     * Runs before every test; clearing the saved user means a login from an earlier test never
     * carries over, and the guest cases depend on that.
     */
    @Before
    public void start() throws Exception {
        AppTestSupport.registerTestRoutes();
        AppTestSupport.backend();
        PlayerApplication.clearUserInfo();
    }

    /**
     * Both halves are needed: the backend entry makes the server accept the token "cases-token",
     * and the saved user info is what the app sends. The id 7700 is the uid that assertGamePage
     * expects in the game links.
     */
    private static void login() throws Exception {
        BackendServer.User user = new BackendServer.User();
        user.userId = "7700";
        user.token = "cases-token";
        AppTestSupport.backend().usersById.put(user.userId, user);
        PlayerApplication.instance.saveUserInfo(AppTestSupport.user("{\"userId\":\"7700\",\"token\":\"cases-token\"}"));
    }

    /**
     * Idling the main looper after the click runs whatever the handler posted, so the asserts that
     * follow see its effect without waiting.
     */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits for the next started activity and returns its component's class name, which the tests
     * compare with the screen they expect.
     */
    private static String started() {
        return AppTestSupport.awaitStartedActivity().getComponent().getClassName();
    }

    /** ScreenClicks 17, ViewClicks 12, 15, 22, 26, ClickDispatcher 15, 17, 28, ClickListenerAdapter 25: each back (or skip) button closes its screen. */
    @Test
    public void backButtonsCloseTheirScreens() {
        // Each row pairs a screen with the view that must close it; the last two close through
        // tvRight and a text view on the login screen rather than a back arrow.
        Object[][] screens = {{ExchangeCenterActivity.class, R.id.btnBack}, {RechargeGiftActivity.class, R.id.iv_back},
                {IntegralActivity.class, R.id.btnBack}, {LocalVideoPlayActivity.class, R.id.btnBack},
                {ClassifyActivity.class, R.id.btnBack}, {RechargeActivity.class, R.id.btnBack},
                {MoviesDetailActivity.class, R.id.btnBack}, {BindPhoneActivity.class, R.id.tvRight},
                {com.ralrenia.cache.ui.page.login.LoginKmSmsActivity.class, R.id.tv_activity_login_km_sms_pwd}};
        for (Object[] screen : screens) {
            // The same intent, carrying category, type and movie ids, is given to every screen, so
            // each one can be set up with the ids it might look for.
            @SuppressWarnings("unchecked")
            Intent intent = new Intent().putExtra("category_id", "1").putExtra("type_id", "1")
                    .putExtra("movieId", "7").putExtra("type", "1");
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen[0], intent).setup().get();
            tap(activity.findViewById((Integer) screen[1]));
            // isFinishing becomes true once finish() has been called; the message names the screen
            // that stayed open.
            assertTrue(screen[0] + " stays open", activity.isFinishing());
        }
    }

    /** ClickDispatcher 3, ViewClicks 6, ScreenClicks 4: copy and save hand their label on; the title closes the AI one. */
    @Test
    public void shareDialogsHandTheirActionOn() {
        // A bare FragmentActivity hosts both dialogs, so only their own views and listeners are
        // involved.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> actions = new ArrayList<>();
        ShareSaveDialog share = new ShareSaveDialog(host);
        // Each dialog's listener appends the label it receives. The final assert expects exactly
        // two entries in tap order: the copy label from the first dialog, then the save-QR label
        // from the second.
        share.listener = actions::add;
        share.show();
        tap(share.findViewById(R.id.dialog_share_copy));
        ShareSaveAiDialog ai = new ShareSaveAiDialog(host);
        ai.listener = actions::add;
        ai.show();
        tap(ai.findViewById(R.id.dialog_share_save));
        assertEquals(List.of(host.getString(R.string.dialog_share_copy), host.getString(R.string.dialog_share_save_qr)), actions);
        tap(ai.findViewById(R.id.tv_name));
        assertFalse(ai.isShowing());
    }

    /** ViewClicks 16, ScreenClicks 19, ClickDispatcher 16, 20, ViewClicks 18: the function page's search, folders gate and tag dialog. */
    @Test
    public void functionPageOpensSearchTagsAndGatesFolders() {
        // FunctionActivity is built with no user, so the collections row is expected to open
        // LoginTarget instead of the folders.
        FunctionActivity page = Robolectric.buildActivity(FunctionActivity.class).setup().get();
        tap(page.findViewById(R.id.rltSearch));
        assertEquals(SearchActivity.class.getName(), started());
        tap(page.findViewById(R.id.lltMyCollections));
        assertEquals(AppTestSupport.LoginTarget.class.getName(), started());
        tap(page.findViewById(R.id.lltTags));
        // The tag dialog is found by its fragment tag "tag" after the tap has shown it.
        TagSelectDialog tags = (TagSelectDialog) page.getSupportFragmentManager().findFragmentByTag("tag");
        // Waits for more than one tag row so the dialog's data has loaded before the reset is
        // tried.
        AppTestSupport.await(() -> tags.adapter != null && tags.adapter.getData().size() > 1);
        // One chosen tag and its button label are set by hand so the reset has something to undo.
        // The reset must empty selectedTags and set the commit label back to plain 确认.
        tags.selectedTags.add(new VideoTag());
        ((Button) tags._$_findCachedViewById(R.id.btnCommit)).setText("确认(1)");
        tap(tags._$_findCachedViewById(R.id.tv_tag_reset));
        assertTrue(tags.selectedTags.isEmpty());
        assertEquals("确认", ((Button) tags._$_findCachedViewById(R.id.btnCommit)).getText().toString());
        // Closing removes the fragment, so the lookup by "tag" then returns null.
        tap(tags._$_findCachedViewById(R.id.tv_tag_close));
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("tag") == null);
    }

    /** ScreenClicks 18, ViewClicks 14, 13, ClickDispatcher 13, PopupClicks 16, ScreenClicks 23: the games lobby refreshes and each game page opens its link, the game wallet's 进入游戏 the game page; the purse's 一键回收 (ButtonClicks 23) fetches the wallet again. */
    @Test
    public void gamesOpenTheirPagesAndTheWalletRefreshes() throws Exception {
        // Logs in first because the wallet and the game links need an account; the later asserts
        // expect uid 7700.
        login();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeGamesFragment lobby = new HomeGamesFragment();
        // commitNow attaches the fragment synchronously, so its views can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lobby).commitNow();
        TextView wallet = lobby.findViewById(R.id.tv_wallet);
        // A wallet text starting with ￥ marks a loaded balance. Blanking it and waiting for ￥
        // again shows that tv_refresh fetched the balance anew, rather than the first load still
        // showing.
        AppTestSupport.await(() -> wallet.getText().toString().startsWith("￥"));
        wallet.setText("");
        tap(lobby.findViewById(R.id.tv_refresh));
        AppTestSupport.await(() -> wallet.getText().toString().startsWith("￥"));
        tap(lobby.findViewById(R.id.tv_withdraw));
        assertGamePage("withDraw", "提现");
        // Each of the purse's three rows opens a game page; assertGamePage checks the url type and
        // the title for each, in the order they are tapped.
        GamePurseActivity purse = Robolectric.buildActivity(GamePurseActivity.class).setup().get();
        tap(purse.findViewById(R.id.ll_bet));
        assertGamePage("bet", "投注记录");
        tap(purse.findViewById(R.id.ll_vip));
        assertGamePage("privilege", "VIP特权");
        tap(purse.findViewById(R.id.ll_record));
        assertGamePage("record", "交易记录");
        TextView money = purse.findViewById(R.id.tv_money);
        // Waits for availableMoney so the first fetch has finished. Then money is cleared, and
        // text returning after tv_recovery_amount shows the wallet was fetched again.
        AppTestSupport.await(() -> !purse.availableMoney.isEmpty());
        money.setText("");
        tap(purse.findViewById(R.id.tv_recovery_amount));
        AppTestSupport.await(() -> money.length() > 0);
        // The game wallet's right text opens the game itself; its url must begin with the
        // backend's game/play path and a token query.
        tap(Robolectric.buildActivity(GameWalletActivity.class).setup().get().getRightText());
        Intent game = AppTestSupport.awaitStartedActivity();
        assertEquals(com.ralrenia.cache.ui.page.web.GameWebViewActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(game.getStringExtra("url").startsWith(AppTestSupport.backend().url() + "game/play?token="));
    }

    /**
     * Takes the next started activity and checks its url extra: the backend base plus "game/",
     * then the type, then "?uid=7700". For example, type "bet" gives base + "game/bet?uid=7700".
     * It also checks that the title extra matches, so it holds only after login() has saved user
     * 7700.
     */
    private static void assertGamePage(String type, String title) throws Exception {
        Intent page = AppTestSupport.awaitStartedActivity();
        assertEquals(AppTestSupport.backend().url() + "game/" + type + "?uid=7700", page.getStringExtra("url"));
        assertEquals(title, page.getStringExtra("title"));
    }

    /** ScreenClicks 10, 20, 24: the prompt's OK closes it; the producer list's tips and the share link's dialog show. */
    @Test
    public void promptClosesAndTipsAndShareDialogsShow() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PromptDialog prompt = new PromptDialog();
        prompt.show(host.getSupportFragmentManager(), "prompt");
        // The dialog fragment's view exists only after the show transaction runs, hence the idle
        // before looking up its OK button.
        ShadowLooper.idleMainLooper();
        tap(prompt.findViewById(R.id.btn_prompt_ok));
        // OK removes the fragment, so the lookup by "prompt" returns null.
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("prompt") == null);
        ProductListActivity products = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        // The producer list's right text is expected to show the tips dialog held in
        // products.dialog.
        tap(products.getRightText());
        assertTrue(products.dialog.isShowing());
        MyShareActivity share = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        tap(share.findViewById(R.id.btn_share));
        assertTrue(share.shareDialog.isShowing());
    }

    /** ScreenClicks 21, ViewClicks 17, ClickDispatcher 18: a guest is sent to log in; logged in, follow and collect flip the star; the intro shows its sheet. */
    @Test
    public void starPageGatesFollowsAndShowsTheIntro() throws Exception {
        // A star info with only uname set goes into the intent under "info", next to an id and an
        // empty avatar.
        com.ralrenia.cache.bean.StarDetailData info = new com.ralrenia.cache.bean.StarDetailData();
        info.uname = "星一";
        Intent intent = new Intent().putExtra("id", "1").putExtra("avatar", "").putExtra("info", info);
        StarDetailActivity star = Robolectric.buildActivity(StarDetailActivity.class, intent).setup().get();
        // As a guest, follow and collect both lead to LoginTarget, while the intro needs no login
        // and adds the "BottomStarInfoDialog" fragment.
        tap(star.findViewById(R.id.tv_follow));
        assertEquals(AppTestSupport.LoginTarget.class.getName(), started());
        tap(star.findViewById(R.id.tv_collect));
        assertEquals(AppTestSupport.LoginTarget.class.getName(), started());
        tap(star.findViewById(R.id.tv_intro));
        assertTrue(star.getSupportFragmentManager().findFragmentByTag("BottomStarInfoDialog") != null);
        // The same activity is used after login, now with an accepted token. Following turns the
        // label to star_followed, and the collect tap is then expected to bring it back to
        // star_follow.
        login();
        TextView follow = star.findViewById(R.id.tv_follow);
        tap(follow);
        AppTestSupport.await(() -> follow.getText().toString().equals(star.getString(R.string.star_followed)));
        tap(star.findViewById(R.id.tv_collect));
        AppTestSupport.await(() -> follow.getText().toString().equals(star.getString(R.string.star_follow)));
    }

    /** The Mine tab's rows and the account page's rows open their pages. */
    @Test
    public void mineAndAccountRowsOpenTheirPages() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tab_mine));
        // fragments[2] is the Mine tab's fragment, read after the tab tap has shown it.
        androidx.recyclerview.widget.RecyclerView menu = ((MineFragment) main.fragments[2]).getView().findViewById(R.id.recyclerView);
        // A measure pass and a tall 1080x4000 layout bind every row, so
        // findViewHolderForAdapterPosition returns a holder instead of null for rows as far down
        // as 12.
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 4000);
        Class<?>[] pages = {UserMangerActivity.class, WelfareCenterActivity.class, ExchangeCenterActivity.class, RechargeGiftActivity.class,
                com.ralrenia.cache.ui.page.withdraw.WithdrawTypeActivity.class};
        for (int i = 0; i < pages.length; i++) {
            // Rows 8 to 12 map in order to the five listed pages; for example, i=0 taps row 8 and
            // expects UserMangerActivity.
            tap(menu.findViewHolderForAdapterPosition(8 + i).itemView);
            assertEquals(pages[i].getName(), started());
        }
        // The account page is built directly; each of its three rows must start its own screen.
        UserMangerActivity account = Robolectric.buildActivity(UserMangerActivity.class).setup().get();
        tap(account.findViewById(R.id.tv_account_proof));
        assertEquals(com.ralrenia.cache.ui.page.mine.user.AccountProofActivity.class.getName(), started());
        tap(account.findViewById(R.id.tv_bind_phone));
        assertEquals(BindPhoneActivity.class.getName(), started());
        tap(account.findViewById(R.id.tv_update_account));
        assertEquals(com.ralrenia.cache.ui.page.mine.user.UpdateAccountActivity.class.getName(), started());
    }

    /** ClickDispatcher 2, ScreenClicks 15: the main screen's announcement closes on its button; the Mine tab's banner closes. */
    @Test
    public void announcementAndMineBannerClose() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.await(() -> main.placardDialog != null && main.placardDialog.isShowing());
        // sys_note_info_t closes the announcement too, not only iv_finish.
        tap(main.placardDialog.findViewById(R.id.sys_note_info_t));
        assertFalse(main.placardDialog.isShowing());
        tap(main.findViewById(R.id.tab_mine));
        MineFragment mine = (MineFragment) main.fragments[2];
        // Closing the banner hides both the banner image iv_bottom and the close button itself.
        tap(mine.getView().findViewById(R.id.ic_close));
        assertEquals(View.GONE, mine.getView().findViewById(R.id.iv_bottom).getVisibility());
        assertEquals(View.GONE, mine.getView().findViewById(R.id.ic_close).getVisibility());
    }

    /** ViewClicks 11: the recharge page's 充值记录 (NavigationClickListener 10) opens the records; refused to a guest they
     * offer a retry, which loads them once logged in. */
    @Test
    public void rechargeRecordsRetry() throws Exception {
        // Navigating by route starts the recharge screen. Its intent is taken from the started
        // activities and built into a real RechargeActivity, and the same is done for the history
        // screen that its right text opens.
        router.RouterNavigator.navigate("/pay/rechargeGold");
        tap(Robolectric.buildActivity(RechargeActivity.class, AppTestSupport.awaitStartedActivity()).setup().get().getRightText());
        RechargeHistoryFragment records = Robolectric.buildActivity(RechargeHistoryActivity.class, AppTestSupport.awaitStartedActivity()).setup().get().fragment;
        // As a guest the records are refused, which shows as the retry view becoming visible.
        AppTestSupport.await(() -> records.retryView.getVisibility() == View.VISIBLE);
        login();
        // A blank record is added before the retry, so an empty list afterwards shows the data was
        // reloaded and not left as it was; the retry view must then be hidden.
        records.adapter.addData(new RechargeRecord());
        tap(records.retryView);
        AppTestSupport.await(() -> records.adapter.getData().isEmpty());
        assertEquals(View.GONE, records.retryView.getVisibility());
    }

    /** ClickDispatcher 12, 23: the start date opens a picker that sets it; the local player turns to landscape. */
    @Test
    public void datePickerSetsTheStartDateAndThePlayerTurns() {
        WelfareCenterActivity welfare = Robolectric.buildActivity(WelfareCenterActivity.class).setup().get();
        tap(welfare.findViewById(R.id.tv_start_date));
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // The picker opens on the current startDate. Its month is zero-based, so +1 formats it the
        // way startDate does; for example, month index 0 becomes "01".
        assertEquals(welfare.startDate, String.format("%04d-%02d-%02d", picker.getDatePicker().getYear(),
                picker.getDatePicker().getMonth() + 1, picker.getDatePicker().getDayOfMonth()));
        // A date set on the picker and confirmed with the positive button must be written back to
        // tv_start_date as year-month-day, with the month and day zero-padded.
        picker.updateDate(2026, 0, 5);
        tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals("2026-01-05", ((TextView) welfare.findViewById(R.id.tv_start_date)).getText().toString());
        LocalVideoPlayActivity local = Robolectric.buildActivity(LocalVideoPlayActivity.class).setup().get();
        // The fullscreen button asks for landscape through the requested orientation, which the
        // test can read back from the activity.
        tap(local.findViewById(R.id.iv_fullscreen));
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, local.getRequestedOrientation());
    }

    /** ViewClicks 21, ClickDispatcher 22, 11: edit mode toggles back; deleting with nothing chosen asks to choose. */
    @Test
    public void deletingNothingAsksToChoose() throws Exception {
        login();
        BrowseHistoryActivity history = Robolectric.buildActivity(BrowseHistoryActivity.class).setup().get();
        // Two taps on the right text enter edit mode and leave it again, so the bottom bar must be
        // gone and the label must read edit once more.
        tap(history.getRightText());
        tap(history.getRightText());
        assertEquals(View.GONE, history.findViewById(R.id.lltBottom).getVisibility());
        assertEquals(history.getString(R.string.edit), history.getRightText().getText().toString());
        // With nothing chosen, delete only shows the please_choose_mv toast; the folder page's own
        // delete is then expected to show the same text.
        tap(history.findViewById(R.id.tv_delete));
        assertEquals(history.getString(R.string.please_choose_mv), ShadowToast.getTextOfLatestToast());
        // The toast is reset so that the second assert cannot pass on the first page's toast.
        ShadowToast.reset();
        MySheetFolderActivity folders = Robolectric.buildActivity(MySheetFolderActivity.class).setup().get();
        tap(folders.fragment.getView().findViewById(R.id.tv_delete));
        assertEquals(history.getString(R.string.please_choose_mv), ShadowToast.getTextOfLatestToast());
    }
}
