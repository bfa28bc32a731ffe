/*
 * Robolectric tests for the screens named in the class comment: a session that ends because the
 * account logged in elsewhere, the invite-code dialog with its hidden server switch, and the slide
 * captcha. Tests sign in new accounts through ApiClient against the test backend and open the
 * invite dialog from the share page. They then submit codes and check the app state through
 * PlayerApplication, AppState and KV. The @After method logs out and sets KEY_CHANGE_SERVER back
 * to true, because the debug test flips that flag. The captcha helpers keep the shown VerifyDialog
 * in a field, so dropAt must be called only after showVerify.
 */
package com.ralrenia.cache.kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.ui.page.dialogAct.OffSiteDialogActivity;
import com.ralrenia.cache.ui.page.dialogAct.RestartAppDialogActivity;
import com.ralrenia.cache.ui.page.main.MainActivity;
import com.ralrenia.cache.ui.page.main.WelComeActivity;
import com.ralrenia.cache.ui.page.mine.MyShareActivity;
import com.ralrenia.cache.utils.KV;
import com.ralrenia.cache.widget.RxSwipeCaptcha;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Collections;

import api.ApiClient;
import backend.BackendServer;
import state.AppState;
import ui.dialog.InviteCodeDialog;
import ui.dialog.VerifyDialog;

/** The Kotlin screens: session expired, invite code and server switch, slide captcha. */
@RunWith(RobolectricTestRunner.class)
public class KotlinScreensTest {
    /**
     * Counts the accounts registered in this class's JVM. Together with System.nanoTime() %
     * 100000, it makes each account name unique, such as "kt3" followed by a number below 100000.
     */
    private static int accounts;

    /** A lifecycle-bound screen to show the dialogs over. */
    public static class Host extends RxAppCompatActivity {
    }

    private static UserInfo loggedIn() {
        // Registers through the API with the password "secret1" and an empty third argument. The
        // returned user is then saved as the app's signed-in user, so later requests carry that
        // session.
        UserInfo user = ApiClient.get().register("kt" + (++accounts) + System.nanoTime() % 100000, "secret1", "").blockingFirst().getData();
        PlayerApplication.instance.saveUserInfo(user);
        return user;
    }

    @After
    public void end() {
        // Clears the signed-in user and sets KEY_CHANGE_SERVER back to true, so a test that
        // flipped it or logged in does not leak into the next.
        PlayerApplication.clearUserInfo();
        KV.put(true, "KEY_CHANGE_SERVER");
    }

    /** A 401 to a signed-in user (the account logged in on another device) starts the screen once, with the server's message. */
    @Test
    public void aSessionLoggedInElsewhereIsClearedAndTheMainScreenComesBack() throws Exception {
        AppTestSupport.backend();
        // Logs the same account in again and discards the result. This stands for the other
        // device, and the app's next request must come back refused.
        ApiClient.get().login(loggedIn().getAccount(), "secret1").blockingFirst();
        InviteCodeDialog dialog = inviteDialog();
        submit(dialog, "I1");
        // The first refused submit must start the off-site screen. The second must only toast; the
        // null check after two toasts proves no second screen was started.
        Intent offSite = AppTestSupport.awaitStartedActivity();
        submit(dialog, "I1");
        AppTestSupport.await(() -> org.robolectric.shadows.ShadowToast.shownToastCount() == 2);
        assertNull(Shadows.shadowOf(PlayerApplication.instance).getNextStartedActivity());
        // Before the screen is built, the activity manager is given a running task whose base is
        // MainActivity. The test then expects MainActivity to be started once the dialog is
        // confirmed.
        ActivityManager.RunningTaskInfo main = new ActivityManager.RunningTaskInfo();
        main.baseActivity = new ComponentName(PlayerApplication.instance, MainActivity.class);
        Shadows.shadowOf((ActivityManager) PlayerApplication.instance.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(main));
        OffSiteDialogActivity screen = Robolectric.buildActivity(OffSiteDialogActivity.class, offSite).setup().get();
        android.app.Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("请先登录", ((TextView) tips.findViewById(R.id.tvContent)).getText().toString());
        tips.findViewById(R.id.btn_confirm).performClick();

        // Confirming must finish the screen, require a new login and leave an empty token behind.
        assertTrue(screen.isFinishing());
        assertTrue(PlayerApplication.instance.needLogin());
        assertEquals("", AppState.getToken());
        assertEquals(MainActivity.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());
    }

    /** The share page's invite-code row opens the dialog. */
    private static InviteCodeDialog inviteDialog() {
        MyShareActivity share = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        share.findViewById(R.id.tv_invite_code).performClick();
        // The click shows the dialog fragment asynchronously, so the test first waits for the
        // "inviteCode" tag and then for its Dialog to be showing.
        AppTestSupport.await(() -> share.getSupportFragmentManager().findFragmentByTag("inviteCode") != null);
        InviteCodeDialog dialog = (InviteCodeDialog) share.getSupportFragmentManager().findFragmentByTag("inviteCode");
        AppTestSupport.await(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        return dialog;
    }

    /**
     * Types the code into et_code and presses btn_submit on the showing dialog. The dialog stays
     * open between calls, so tests can submit twice.
     */
    private static void submit(InviteCodeDialog dialog, String code) {
        ((EditText) dialog.getDialog().findViewById(R.id.et_code)).setText(code);
        dialog.getDialog().findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void anInviteCodeIsSentAndTheDialogCloses() throws Exception {
        BackendServer backend = AppTestSupport.backend();
        String inviter = loggedIn().getUserId();
        String invitee = loggedIn().getUserId();
        InviteCodeDialog dialog = inviteDialog();
        // An inviter's code is "I" followed by their userId. The backend must then record the
        // inviter against the second, signed-in user.
        submit(dialog, "I" + inviter);

        AppTestSupport.await(() -> !dialog.isAdded());
        assertEquals(inviter, backend.accounts.invitedBy.get(invitee));
    }

    @Test
    public void aRefusedCodeKeepsTheDialogOpen() throws Exception {
        BackendServer backend = AppTestSupport.backend();
        String self = loggedIn().getUserId();
        InviteCodeDialog dialog = inviteDialog();
        // Submitting one's own code must be refused with a toast, leave the dialog open and record
        // no inviter.
        submit(dialog, "I" + self);

        AppTestSupport.await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertTrue(dialog.getDialog().isShowing());
        assertNull(backend.accounts.invitedBy.get(self));
    }

    @Test
    public void debugSwitchesTheServerClearsTheSessionAndRestarts() throws Exception {
        AppTestSupport.backend();
        loggedIn();
        InviteCodeDialog dialog = inviteDialog();
        submit(dialog, "debug");
        // In a build that is not debuggable, "debug" goes out as an ordinary code and the server
        // flag keeps its value true.
        assertTrue("a release build sends it as a code", (Boolean) KV.get(true, "KEY_CHANGE_SERVER"));
        // Sets FLAG_DEBUGGABLE on the shadow package info so that the second "debug" submit takes
        // the server-switch path.
        Shadows.shadowOf(PlayerApplication.instance.getPackageManager()).getInternalMutablePackageInfo(PlayerApplication.instance.getPackageName())
                .applicationInfo.flags |= android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE;
        submit(dialog, "debug");

        assertFalse((Boolean) KV.get(true, "KEY_CHANGE_SERVER"));
        assertEquals("", AppState.getToken());
        assertTrue(PlayerApplication.instance.needLogin());
        Intent restart = AppTestSupport.awaitStartedActivity();
        assertEquals(RestartAppDialogActivity.class.getName(), restart.getComponent().getClassName());
        // After the switch, ApiClient's base URL must be the api_test_url string resource.
        assertEquals(PlayerApplication.instance.getString(R.string.api_test_url), ApiClient.Holder.baseUrl());

        // Building the restart screen must start WelComeActivity and kill this process's pid. The
        // kill is cleared and the flag restored, after which the base URL must go back to the
        // api.base.url system property.
        Robolectric.buildActivity(RestartAppDialogActivity.class, restart).setup();
        assertEquals(WelComeActivity.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        ShadowProcess.clearKilledProcesses();
        KV.put(true, "KEY_CHANGE_SERVER");
        assertEquals(System.getProperty("api.base.url"), ApiClient.Holder.baseUrl());
    }

    private VerifyDialog verify;
    /**
     * A one-element array lets the click listener lambda record the view it receives. It stays
     * null unless the captcha is passed.
     */
    private final View[] passed = new View[1];

    private RxSwipeCaptcha showVerify() {
        RxAppCompatActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        // The dialog is stored in the field because dropAt reads the drag bar from it. The captcha
        // view is returned only after the dialog's view exists.
        verify = new VerifyDialog("");
        verify.setClickListener(v -> passed[0] = v);
        verify.show(activity.getSupportFragmentManager(), "verify");
        AppTestSupport.await(() -> verify.getDialog() != null && verify.getDialog().findViewById(R.id.swipe_captcha_view) != null);
        return verify.getDialog().findViewById(R.id.swipe_captcha_view);
    }

    /** Drags the bar to x: the bar spans the captcha's swipe range. */
    private SeekBar dropAt(RxSwipeCaptcha captcha, int x) {
        SeekBar bar = verify.getDialog().findViewById(R.id.drag_bar);
        // Drives the SeekBar's own listener through start, progress and stop, the same order as a
        // real drag. Setting the progress alone would not trigger the drop check.
        SeekBar.OnSeekBarChangeListener listener = Shadows.shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        assertEquals(captcha.getMaxSwipeValue(), bar.getMax());
        bar.setProgress(x);
        listener.onStopTrackingTouch(bar);
        return bar;
    }

    @Test
    public void threeMissesCloseTheCaptchaWithoutPassing() {
        RxSwipeCaptcha captcha = showVerify();
        // Half of captchaX is a miss. After one miss the dialog stays open and the bar returns to
        // 0; after the third, the dialog goes away and the click listener never runs.
        dropAt(captcha, captcha.captchaX / 2);
        assertTrue(verify.getDialog().isShowing());
        assertEquals(0, ((SeekBar) verify.getDialog().findViewById(R.id.drag_bar)).getProgress());
        dropAt(captcha, captcha.captchaX / 2);
        dropAt(captcha, captcha.captchaX / 2);

        AppTestSupport.await(() -> !verify.isAdded());
        assertNull(passed[0]);
    }
}
