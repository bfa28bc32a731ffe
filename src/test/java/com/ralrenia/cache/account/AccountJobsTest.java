/*
 * Exercises account screens through their router paths under Robolectric, against the backend that
 * AccountTestSupport starts before each test. The tests cover SMS login, the second landing page,
 * the off-site logout dialog, phone binding, the account proof page, avatar picking, logout, the
 * AI place's QR card and nickname editing. Each screen is opened with open, which navigates, waits
 * for the started intent, checks its target class and builds the activity from that intent. Input
 * goes through type and tap, and results are read from toasts, finishing activities, AppState and
 * the backend's records. The end method restores the routes and clears the saved account and
 * phone, so the tests do not depend on their order.
 */
package com.ralrenia.cache.account;

import static com.ralrenia.cache.account.AccountTestSupport.tap;
import static com.ralrenia.cache.account.AccountTestSupport.toast;
import static com.ralrenia.cache.account.AccountTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.player.app.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.base.AccountStore;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.ui.ai.place.AIPlaceFragment;
import com.ralrenia.cache.widget.RxSwipeCaptcha;
import com.ralrenia.cache.ui.page.dialogAct.OffSiteDialogActivity;
import com.ralrenia.cache.ui.page.login.LoginBYActivity;
import com.ralrenia.cache.ui.page.login.LoginKmActivity;
import com.ralrenia.cache.ui.page.login.LoginKmSmsActivity;
import com.ralrenia.cache.ui.page.main.MainActivity;
import com.ralrenia.cache.ui.page.main.UserMangerActivity;
import com.ralrenia.cache.ui.page.mine.user.AccountProofActivity;
import com.ralrenia.cache.ui.page.mine.user.BindPhoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.ui.popup.ConfirmDialog;
import backend.BackendServer;
import router.RouterNavigator;
import state.AppState;
import ui.dialog.AccountDialog;
import ui.dialog.NicknameDialog;
import ui.dialog.QrAccountDialog;
import ui.dialog.VerifyDialog;

/** The account jobs no other test reaches: each opened by its route or the screen that opens it. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Static, so it keeps counting across every test in the run and no two tests use the same
     * phone. For example, the first call gives "13900001000" and the next gives "13900001001".
     */
    private static int nextPhone = 1000;
    private BackendServer backend;

    @Before
    public void begin() throws Exception {
        backend = AccountTestSupport.begin();
    }

    @After
    public void end() throws Exception {
        AccountTestSupport.end();
        AccountStore.save("", "");
        AccountStore.setPhone("");
    }

    private static String phone() {
        return "1390000" + (nextPhone++);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Class<T> type, String path, Object... pairs) {
        RouterNavigator.navigate(path, pairs);
        Intent intent = AppTestSupport.awaitStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Registers through the API, always with the password "secret1", and makes the result the
     * app's current user, so screens that need a signed-in user find one.
     */
    private static UserInfo loggedIn(String account) {
        UserInfo user = AccountTestSupport.registered(account, "secret1");
        PlayerApplication.instance.saveUserInfo(user);
        return user;
    }

    @Test
    public void smsLoginSignsInAndClosesBothLoginScreensAndTheConfirmDialog() {
        // Shown before the login starts, so the test can check that a failed login leaves it open
        // and a successful one closes it.
        ConfirmDialog confirm = new ConfirmDialog(Robolectric.buildActivity(Activity.class).setup().get(), "确定删除？");
        confirm.show();
        LoginKmActivity login = open(LoginKmActivity.class, "/app/login");
        tap(login, R.id.tv_activity_login_new_sms);
        Intent intent = AppTestSupport.awaitStartedActivity();
        LoginKmSmsActivity sms = Robolectric.buildActivity(LoginKmSmsActivity.class, intent).setup().get();

        // Each check fires without a network call. The code button tests for an empty number and
        // then a malformed one, and the login button tests the number before the code.
        tap(sms, R.id.tv_request_code);
        assertEquals("手机号不能为空", toast());
        type(sms, R.id.et_number, "12345");
        tap(sms, R.id.tv_request_code);
        assertEquals("请输入正确的手机号", toast());
        type(sms, R.id.et_number, "");
        tap(sms, R.id.btn_login);
        assertEquals("请输入手机号", toast());
        String phone = phone();
        type(sms, R.id.et_number, phone);
        tap(sms, R.id.btn_login);
        assertEquals("请输入验证码", toast());

        // The area dialog's pick replaces the "86"; the slide captcha comes before the code is sent.
        tap(sms, R.id.tv_area);
        // The area list lives in a dialog, so it is measured and laid out by hand before any view
        // holder exists to click. Position 1 is the +852 entry, as the next assertion shows.
        RecyclerView areas = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        areas.measure(0, 0);
        areas.layout(0, 0, 1080, 1920);
        areas.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("+852", ((TextView) sms.findViewById(R.id.tv_area)).getText().toString());
        tap(sms, R.id.tv_request_code);
        // Asking for a code first adds the slide captcha as a fragment tagged "verify", and its
        // dialog is created later, hence the two waits.
        AppTestSupport.await(() -> sms.getSupportFragmentManager().findFragmentByTag("verify") != null);
        VerifyDialog verify = (VerifyDialog) sms.getSupportFragmentManager().findFragmentByTag("verify");
        AppTestSupport.await(() -> verify.getDialog() != null);
        SeekBar bar = verify.getDialog().findViewById(R.id.drag_bar);
        RxSwipeCaptcha captcha = verify.getDialog().findViewById(R.id.swipe_captcha_view);
        // A drag is played through the listener's start and stop calls around setProgress. Setting
        // the bar to captchaX puts the piece on the gap, which passes the check.
        Shadows.shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        bar.setProgress(captcha.captchaX);
        Shadows.shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        AppTestSupport.await(() -> "验证码已发送".equals(toast()));
        assertNotEquals("获取验证码", ((TextView) sms.findViewById(R.id.tv_request_code)).getText().toString());
        type(sms, R.id.et_ver_code, "x");
        tap(sms, R.id.btn_login);
        AppTestSupport.await(() -> "验证码错误".equals(toast()));
        // A wrong code keeps the app signed out and leaves the earlier confirm dialog showing.
        assertTrue(PlayerApplication.instance.needLogin());
        assertTrue(confirm.isShowing());

        // This is the code the backend issued for area 852, this phone and code type 1. The area
        // must match the +852 picked above, or the code would not be found.
        type(sms, R.id.et_ver_code, backend.accounts.smsCode("852", phone, 1));
        tap(sms, R.id.btn_login);
        AppTestSupport.await(sms::isFinishing);
        // A successful login finishes both the SMS screen and the login screen that opened it.
        assertTrue(login.isFinishing());
        assertFalse(confirm.isShowing());
        assertFalse(PlayerApplication.instance.needLogin());
        assertEquals(backend.accounts.userByPhone(phone).userId, AppState.getUserId());
    }

    @Test
    public void theSecondBrandLandingClosesWhenTheLoginItOpenedSucceeds() {
        // The user exists on the backend but the session is cleared, so the landing page leads to
        // the login screen with no one signed in.
        AccountTestSupport.registered("landing1", "secret1");
        PlayerApplication.clearUserInfo();
        LoginBYActivity landing = open(LoginBYActivity.class, "/app/loginBoyu");
        tap(landing, R.id.tv_login);
        Intent intent = AppTestSupport.awaitStartedActivity();
        LoginKmActivity login = Robolectric.buildActivity(LoginKmActivity.class, intent).setup().get();
        type(login, R.id.et_number, "landing1");
        type(login, R.id.et_activity_login_km_pwd, "secret1");
        tap(login, R.id.btn_login);
        AppTestSupport.await(login::isFinishing);
        assertTrue(landing.isFinishing());
    }

    @Test
    public void theConfirmDialogClosesWhenTheSessionIsEndedElsewhere() {
        loggedIn("elsewhere1");
        ConfirmDialog confirm = new ConfirmDialog(Robolectric.buildActivity(Activity.class).setup().get(), "确定删除？");
        confirm.show();
        // The message extra is what the off-site dialog shows. Pressing its confirm button must
        // also close any other confirm dialog.
        Robolectric.buildActivity(OffSiteDialogActivity.class, new Intent().putExtra("msg", "您的账号已在其他设备登录")).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertFalse(confirm.isShowing());
    }

    @Test
    public void bindPhoneBindsTheCodedPhoneAndTypeOneMaySkip() {
        String userId = loggedIn("binder1").getUserId();
        // With type "1", the right-hand text offers a skip. The login button stays disabled until
        // both fields hold text.
        BindPhoneActivity bind = open(BindPhoneActivity.class, "/user/bindPhone", "type", "1");
        assertEquals("跳过", bind.getRightText().getText().toString());
        assertFalse(bind.findViewById(R.id.btn_login).isEnabled());
        tap(bind, R.id.tv_request_code);
        assertEquals("手机号不能为空", toast());
        type(bind, R.id.et_number, "12345");
        type(bind, R.id.et_ver_code, "1");
        // Enabling the button depends only on both fields being non-empty; the number itself is
        // checked only when the button is tapped.
        assertTrue(bind.findViewById(R.id.btn_login).isEnabled());
        tap(bind, R.id.btn_login);
        assertEquals("请输入正确的手机号", toast());

        String phone = phone();
        type(bind, R.id.et_number, phone);
        tap(bind, R.id.tv_request_code);
        AppTestSupport.await(() -> "验证码已发送".equals(toast()));
        // Code type 2 is the one the bind screen requests, under the default area 86.
        type(bind, R.id.et_ver_code, backend.accounts.smsCode("86", phone, 2));
        tap(bind, R.id.btn_login);
        AppTestSupport.await(bind::isFinishing);
        // Binding updates both the backend user and the phone kept in AccountStore.
        assertEquals(phone, backend.usersById.get(userId).phone);
        assertEquals(phone, AccountStore.getPhone());

        BindPhoneActivity skipped = open(BindPhoneActivity.class, "/user/bindPhone", "type", "1");
        skipped.getRightText().performClick();
        assertTrue(skipped.isFinishing());
        // Without the type extra the right-hand text is empty, so this screen offers no skip.
        BindPhoneActivity plain = open(BindPhoneActivity.class, "/user/bindPhone");
        assertEquals("", plain.getRightText().getText().toString());
    }

    @Test
    public void accountProofShowsTheSavedAccountWithItsQrCodeAndSavesIt() {
        // With no saved account and password, the proof page shows a toast and finishes at once.
        AccountProofActivity none = open(AccountProofActivity.class, "/my/myAccountProof");
        assertEquals("未获取到账号密码", toast());
        assertTrue(none.isFinishing());

        AccountStore.save("proof1", "secret9");
        AccountProofActivity proof = open(AccountProofActivity.class, "/my/myAccountProof");
        assertEquals("登录账号：proof1", ((TextView) proof.findViewById(R.id.tv_login_name)).getText().toString());
        assertEquals("登录密码：secret9", ((TextView) proof.findViewById(R.id.tv_login_pwd)).getText().toString());
        // The QR image is drawn from the saved account, so a non-null drawable shows it was built.
        assertNotNull(((ImageView) proof.findViewById(R.id.iv_qrcode)).getDrawable());
        tap(proof, R.id.btn_save);
        AppTestSupport.await(() -> "保存成功".equals(toast()));
    }

    /** ActionDispatcher.onAlbumOptionSelected: the avatar's album option opens the gallery, the other the camera. */
    @Test
    public void theAvatarPickerOpensTheGalleryOrTheCamera() {
        loggedIn("avatar1");
        UserMangerActivity page = open(UserMangerActivity.class, "/user/userinfo");
        // Option 0 must start a get-content intent for the gallery and option 1 the camera's
        // image-capture intent. Idling the looper lets the item click reach its handler before the
        // started activity is read.
        for (int option = 0; option < 2; option++) {
            tap(page, R.id.tv_avatar);
            android.widget.ListView options = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
            options.performItemClick(null, option, option);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Intent pick = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
            assertEquals(option == 0 ? Intent.ACTION_GET_CONTENT : android.provider.MediaStore.ACTION_IMAGE_CAPTURE, pick.getAction());
        }
    }

    @Test
    public void theAccountPageOffersTheAccountCardOnceThenLogsOut() {
        String userId = loggedIn("leaver1").getUserId();
        // A saved account and phone make the account page show the account card on the first
        // logout tap instead of logging out.
        AccountStore.save("leaver1", "secret1");
        AccountStore.setPhone(phone());
        UserMangerActivity page = open(UserMangerActivity.class, "/user/userinfo");
        tap(page, R.id.btn_login_out);
        AppTestSupport.await(() -> page.getSupportFragmentManager().findFragmentByTag("accountDialog") != null);
        AccountDialog card = (AccountDialog) page.getSupportFragmentManager().findFragmentByTag("accountDialog");
        // closeButton is set only once the card's view is built, so the wait ensures its fields
        // can be read.
        AppTestSupport.await(() -> card.closeButton != null);
        assertEquals("登录账号：leaver1", card.loginNameText.getText().toString());
        card.closeButton.performClick();
        AppTestSupport.await(() -> !card.isAdded());
        // Closing the card does not log out: the same user is still in AppState.
        assertEquals(userId, AppState.getUserId());

        // The second tap logs out. AppState's user id changes, the saved password is cleared and
        // the main screen is started.
        tap(page, R.id.btn_login_out);
        AppTestSupport.await(() -> !userId.equals(AppState.getUserId()));
        assertTrue(PlayerApplication.instance.needLogin());
        assertEquals("", AccountStore.getPassword());
        Intent main = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    /** The AI place offers the QR account card until it is saved once. */
    @Test
    public void theAiPlaceOffersTheQrAccountCardUntilItIsSaved() {
        AccountStore.save("qrcard1", "secret2");
        // Saving an account beforehand makes the AI place add the QR card to its child fragments
        // when it starts.
        QrAccountDialog card = (QrAccountDialog) aiPlace().getChildFragmentManager().findFragmentByTag("qrAccountDialog");
        AppTestSupport.await(() -> card.tv_login_name != null);
        assertEquals("登录账号：qrcard1", card.tv_login_name.getText().toString());
        assertEquals(View.VISIBLE, card.iv_close.getVisibility());
        card.btn_save.performClick();
        AppTestSupport.await(() -> !card.isAdded());
        assertEquals("保存成功", toast());
        // Once the card has been saved, a freshly added AI place no longer adds the card.
        assertNull(aiPlace().getChildFragmentManager().findFragmentByTag("qrAccountDialog"));
    }

    private static AIPlaceFragment aiPlace() {
        // Makes a new host and fragment on every call. commitNow followed by idling the looper
        // runs the fragment's start, so its card is added before the caller looks for it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AIPlaceFragment place = new AIPlaceFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, place).commitNow();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return place;
    }

    /** The account page's nickname opens its dialog, prefilled and readable (the light dialog theme); confirm saves and shows it. */
    @Test
    public void theNicknameDialogPrefillsCancelsAndSaves() {
        String userId = loggedIn("nick1").getUserId();
        UserMangerActivity page = open(UserMangerActivity.class, "/user/userinfo");
        TextView shown = page.findViewById(R.id.tv_nickname);
        assertEquals("nick1", shown.getText().toString());
        // Round 0 cancels and round 1 confirms. The field shows the old nickname both times, which
        // proves the cancel saved nothing.
        for (int round = 0; round < 2; round++) {
            tap(page, R.id.tv_nickname);
            AppTestSupport.await(() -> page.getSupportFragmentManager().findFragmentByTag("nickname") instanceof NicknameDialog);
            NicknameDialog dialog = (NicknameDialog) page.getSupportFragmentManager().findFragmentByTag("nickname");
            AppTestSupport.await(() -> dialog.getView() != null);
            EditText field = dialog.findViewById(R.id.et_modify_nick_name);
            assertEquals("nick1", field.getText().toString());
            // A red channel below 128 means the text is dark, so it stays readable on the light
            // dialog.
            assertTrue(Color.red(field.getCurrentTextColor()) < 128);
            field.setText("");
            // The clear icon is hidden while the field is empty and shown once it has text.
            assertEquals(View.GONE, dialog.findViewById(R.id.iv_del).getVisibility());
            field.setText("new name");
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_del).getVisibility());
            dialog.findViewById(round == 0 ? R.id.tv_cancel : R.id.tv_confirm).performClick();
            AppTestSupport.await(() -> !dialog.isAdded());
        }
        // Confirming updates both the page's label and the backend's nick_name.
        assertEquals("new name", shown.getText().toString());
        assertEquals("new name", backend.usersById.get(userId).nick_name);
    }
}
