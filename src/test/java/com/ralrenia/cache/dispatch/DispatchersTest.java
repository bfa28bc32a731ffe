/*
 * Drives the app's click logic through the screens that set it, against the test backend, mostly
 * by tapping views and reading toasts, preferences, session fields or backend records. Each test
 * starts as a guest. login() creates a fresh user with a new id, token and account and registers
 * it both with the backend and in the saved user info, so tests never share an account. tap()
 * drains the main looper after each click, and tapRow() lays out a list first so that a row's
 * holder exists to be tapped.
 */
package com.ralrenia.cache.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.AiWebApi;
import backend.BackendServer;
import backend.DialogApi;
import captcha.CaptchaDialog;
import gift.GiftClaimDialog;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.SheetDetail;
import com.ralrenia.cache.ui.ai.place.AIPlaceFragment;
import com.ralrenia.cache.ui.page.main.MainActivity;
import com.ralrenia.cache.ui.page.main.TagActivityNew;
import com.ralrenia.cache.ui.page.main.TagResultActivity;
import com.ralrenia.cache.ui.page.main.UserMangerActivity;
import com.ralrenia.cache.ui.page.mine.MySheetDetailActivity;
import com.ralrenia.cache.ui.page.mine.SettingsActivity;
import com.ralrenia.cache.ui.page.mine.user.UpdateAccountActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import session.SessionStore;

/** The app-logic cases of ScreenClicks, ViewClicks and ClickDispatcher, each through the screen that sets it. */
@RunWith(RobolectricTestRunner.class)
public class DispatchersTest {
    /**
     * Static, so it keeps counting across all tests run in the same JVM. The first login() gives
     * user 7000 with token "dispatch-token-7000" and account "user7000", and the next gives 7001.
     */
    private static int nextUser = 7000;

    @Before
    public void start() throws Exception {
        AppTestSupport.registerTestRoutes();
        AppTestSupport.backend();
        PlayerApplication.clearUserInfo();
    }

    /**
     * Returns the backend's User so that tests can check server-side state afterwards, such as the
     * account after a rename.
     */
    private static BackendServer.User login() throws Exception {
        BackendServer.User user = new BackendServer.User();
        user.userId = String.valueOf(nextUser++);
        user.token = "dispatch-token-" + user.userId;
        user.account = "user" + user.userId;
        AppTestSupport.backend().usersById.put(user.userId, user);
        PlayerApplication.instance.saveUserInfo(AppTestSupport.user(
                "{\"userId\":\"" + user.userId + "\",\"token\":\"" + user.token + "\",\"account\":\"" + user.account + "\"}"));
        return user;
    }

    private static void tap(android.view.View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Without a measure and layout pass at 1080x1920 the list has no children, and
     * findViewHolderForAdapterPosition would return null for the row.
     */
    private static void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The latest toast's text, also when utilcode put it on the toast's own view. */
    private static String toast() {
        // Falls back to ShadowToast's text when there is no toast or its view has no
        // android.R.id.message TextView.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** ViewClicks 25 and ScreenClicks 26, on the Mine tab's settings: the channel tool saves a channel, used from the next start; the tenth tap on the version shows it. */
    @Test
    public void settingsSavesTheChannelAndShowsItOnTheTenthTap() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tab_mine));
        // Row 7 of the Mine list opens settings; the started intent is then built into a real
        // SettingsActivity.
        tapRow(((com.ralrenia.cache.ui.fragment.MineFragment) main.fragments[2]).getView().findViewById(R.id.recyclerView), 7);
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, AppTestSupport.awaitStartedActivity()).setup().get();
        tap(screen.findViewById(R.id.btn_save_channel));
        // An empty channel field is refused with a toast before anything is saved.
        assertEquals("渠道号不能为空", toast());
        ((EditText) screen.findViewById(R.id.et_input_channel)).setText("c42");
        tap(screen.findViewById(R.id.btn_save_channel));
        assertEquals("重启生效！！！", toast());
        // The channel is stored in the default shared preferences under "channelV3"; re-running
        // the application's onCreate then reads it as a new start would.
        assertEquals("c42", PreferenceManager.getDefaultSharedPreferences(screen).getString("channelV3", null));
        PlayerApplication.instance.onCreate();
        TextView info = screen.findViewById(R.id.tv_info);
        // Nine taps leave tv_info empty and the tenth shows the channel line, so the count is
        // checked on both sides of its limit.
        for (int i = 0; i < 9; i++) tap(screen.findViewById(R.id.tv_version));
        assertEquals("", info.getText().toString());
        tap(screen.findViewById(R.id.tv_version));
        assertTrue(info.getText().toString().startsWith("渠道号：c42"));
    }

    /** ClickDispatcher 26: the rename checks run in order, then the server takes the new name. */
    @Test
    public void renameChecksTheNamesThenRenames() throws Exception {
        BackendServer.User user = login();
        UpdateAccountActivity screen = Robolectric.buildActivity(UpdateAccountActivity.class).setup().get();
        EditText old = screen.findViewById(R.id.et_account_old);
        EditText fresh = screen.findViewById(R.id.et_account_new);
        // The old-name field starts filled with the saved account, which is why it is cleared
        // before the first check.
        assertEquals(user.account, old.getText().toString());
        old.setText("");
        // The submits walk the checks in order: empty old name, wrong old name, empty new name,
        // new name equal to the old one, and only then a real rename.
        tap(screen.findViewById(R.id.btn_submit));
        assertEquals("请输入原用户名", toast());
        old.setText("someone");
        tap(screen.findViewById(R.id.btn_submit));
        assertEquals("原用户名输入有误", toast());
        old.setText(user.account);
        tap(screen.findViewById(R.id.btn_submit));
        assertEquals("请输入新用户名", toast());
        fresh.setText(user.account);
        tap(screen.findViewById(R.id.btn_submit));
        assertEquals("两次输入用户名一致，不需要修改！", toast());
        fresh.setText("renamed" + user.userId);
        tap(screen.findViewById(R.id.btn_submit));
        // Waits until the local account info shows the new name, then checks that the backend's
        // User record changed as well.
        AppTestSupport.await(() -> ("renamed" + user.userId).equals(PlayerApplication.instance.getAccountInfo().getAccount()));
        assertEquals("renamed" + user.userId, user.account);
    }

    /** ClickDispatcher 19: the chosen tags open their movies, titled by the first one. */
    @Test
    public void tagPageOpensTheMoviesOfTheChosenTags() {
        TagActivityNew screen = Robolectric.buildActivity(TagActivityNew.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits for more than two rows so that rows 1 and 2 are tags; row 0 is the group row that
        // the next test folds.
        AppTestSupport.await(() -> screen.adapter.getData().size() > 2);
        tapRow(list, 1);
        tapRow(list, 2);
        tap(screen.getRightText());
        // The intent is read straight from the screen's shadow. The title is the first chosen tag
        // plus 等标签, and ids joins the chosen ids with commas in tap order, here "1,2".
        Intent started = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(TagResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("动作 等标签", started.getStringExtra("title"));
        assertEquals("1,2", started.getStringExtra("ids"));
    }

    /** ExpandClickListener 0: a tap on the tag group folds its tags away, a second shows them again. */
    @Test
    public void tagGroupFoldsAndUnfolds() {
        TagActivityNew screen = Robolectric.buildActivity(TagActivityNew.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        AppTestSupport.await(() -> screen.adapter.getData().size() > 2);
        // The full row count is kept so that unfolding can be checked to restore every row, not
        // just some.
        int rows = screen.adapter.getData().size();
        tapRow(list, 0);
        // Folding leaves only the group row itself.
        assertEquals(1, screen.adapter.getData().size());
        tapRow(list, 0);
        assertEquals(rows, screen.adapter.getData().size());
        // After unfolding, row 1 is a tag again, and tapping it selects exactly one.
        tapRow(list, 1);
        assertEquals(1, screen.selectedTags.size());
    }

    /** ViewClicks 23: a folder's row opens its videos, where rbAll chooses every one and takes them back. */
    @Test
    public void folderDetailChoosesAll() throws Exception {
        BackendServer.User user = login();
        DialogApi.Folder folder = new DialogApi.Folder();
        folder.id = "d1";
        folder.title = "收藏";
        folder.videos.add("m1");
        folder.videos.add("m2");
        // Seeds the backend with one folder of two videos for this user before the folder page
        // loads it.
        DialogApi.of(AppTestSupport.backend()).folders.put(user.userId, new ArrayList<>(List.of(folder)));
        // Opening by route and building the screen from the started intent gives it the same
        // extras the app passes.
        router.RouterNavigator.navigate("/my/mySheetFolder");
        com.ralrenia.cache.ui.page.mine.MySheetFolderActivity folders = Robolectric.buildActivity(com.ralrenia.cache.ui.page.mine.MySheetFolderActivity.class,
                AppTestSupport.awaitStartedActivity()).setup().get();
        AppTestSupport.await(() -> folders.adapter.getData().size() == 1);
        tapRow(folders.findViewById(R.id.recyclerView), 0);
        MySheetDetailActivity screen = Robolectric.buildActivity(MySheetDetailActivity.class, Shadows.shadowOf(folders).getNextStartedActivity()).setup().get();
        assertEquals("收藏", screen.getTitleText().getText().toString());
        AppTestSupport.await(() -> screen.adapter.getData().size() == 2);
        // The right text enters edit mode; rbAll's first tap then checks every video and its
        // second unchecks them all.
        tap(screen.getRightText());
        CheckBox all = screen.findViewById(R.id.rbAll);
        tap(all);
        for (SheetDetail.VideoSheet video : screen.adapter.getData()) assertTrue(video.isCheck());
        tap(all);
        for (SheetDetail.VideoSheet video : screen.adapter.getData()) assertTrue(!video.isCheck());
    }

    /** ViewClicks 19: logging out puts the device's guest in the session and starts the main screen anew. */
    @Test
    public void logOutSwitchesToTheDeviceGuest() throws Exception {
        BackendServer.User user = login();
        UserMangerActivity screen = Robolectric.buildActivity(UserMangerActivity.class).setup().get();
        tap(screen.findViewById(R.id.btn_login_out));
        // Waits until the session's user id differs from the logged-in one, since logout replaces
        // it with the device guest; MainActivity must then be the screen started.
        AppTestSupport.await(() -> !user.userId.equals(PlayerApplication.instance.getAccountInfo().getUserId()));
        Intent started = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    /** ClickDispatcher 10: the gift is claimed once; a second claim is refused. */
    @Test
    public void giftIsClaimedOnce() throws Exception {
        login();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GiftClaimDialog dialog = new GiftClaimDialog(host);
        dialog.show();
        tap(dialog.findViewById(R.id.btn_gift_claim));
        // The first claim succeeds, and the dialog closes itself with the toast 领取成功.
        AppTestSupport.await(() -> !dialog.isShowing());
        assertEquals("领取成功", toast());
        GiftClaimDialog again = new GiftClaimDialog(host);
        again.show();
        tap(again.findViewById(R.id.btn_gift_claim));
        // A fresh dialog for the same user is refused with 礼包已领取. Waiting on claiming makes sure
        // the request has finished, and the dialog must stay open.
        AppTestSupport.await(() -> !again.claiming);
        assertEquals("礼包已领取", toast());
        assertTrue(again.isShowing());
    }

    /** ScreenClicks 6: "换一张" shows the captcha the server issued to the user. */
    @Test
    public void captchaRefreshShowsTheIssuedCode() throws Exception {
        BackendServer.User user = login();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CaptchaDialog dialog = new CaptchaDialog(host);
        dialog.show();
        tap(dialog.findViewById(R.id.tv_captcha_refresh));
        // Waits for a four-character code, then compares it with the captcha the backend stored
        // under this user's id.
        AppTestSupport.await(() -> dialog.codeView.getText().length() == 4);
        assertEquals(AiWebApi.current.captchas.get(user.userId), dialog.codeView.getText().toString());
    }

    /** ClickDispatcher 8: the refresh icon renews the AI token; logged out it goes to log-in instead. */
    @Test
    public void aiPlaceRefreshRenewsTheToken() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AIPlaceFragment place = new AIPlaceFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, place).commitNow();
        BackendServer.User user = login();
        // The fragment is attached before login and aiToken is blanked after it, so a non-empty
        // token can come only from the refresh tap; it must equal the one the backend issued for
        // this user.
        SessionStore.aiToken = "";
        tap(place.getView().findViewById(R.id.iv_refresh));
        AppTestSupport.await(() -> !SessionStore.aiToken.isEmpty());
        assertEquals(AiWebApi.current.aiTokens.get(user.userId), SessionStore.aiToken);
    }
}
