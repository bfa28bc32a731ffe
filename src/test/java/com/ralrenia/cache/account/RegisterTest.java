/*
 * Drives the registration screen, reached from the login screen's register link, against the test
 * backend that begin sets up and end tears down. The register helper fills in account, password
 * and promo code, taps finish, and waits until either a toast shows or the screen finishes. Each
 * test then checks the screens, the session kept by AppState, PlayerApplication and AccountStore,
 * and the accounts, passwords and inviters the backend stores.
 */
package com.ralrenia.cache.account;

import static com.ralrenia.cache.account.AccountTestSupport.tap;
import static com.ralrenia.cache.account.AccountTestSupport.toast;
import static com.ralrenia.cache.account.AccountTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.player.app.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.base.AccountStore;
import com.ralrenia.cache.ui.page.login.LoginKmActivity;
import com.ralrenia.cache.ui.page.login.RegisterBYActivity;
import com.ralrenia.cache.ui.page.login.RegisterKmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private BackendServer backend;

    @Before
    public void begin() throws Exception {
        backend = AccountTestSupport.begin();
    }

    @After
    public void end() throws Exception {
        AccountTestSupport.end();
    }

    /**
     * A fresh login screen is built each time. Its register tap yields the intent that the
     * registration screen is then built from.
     */
    private RegisterKmActivity openRegister() {
        tap(Robolectric.buildActivity(LoginKmActivity.class).setup().get(), R.id.ll_register);
        Intent intent = AppTestSupport.awaitStartedActivity();
        assertEquals(RegisterKmActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterKmActivity.class, intent).setup().get();
    }

    private void register(RegisterKmActivity screen, String account, String password, String promo) {
        type(screen, R.id.et_activity_register_km_account, account);
        type(screen, R.id.et_activity_register_km_password, password);
        type(screen, R.id.et_activity_register_km_promo_code, promo);
        tap(screen, R.id.btn_finish);
        AccountTestSupport.awaitToastOrFinish(screen);
    }

    @Test
    public void registrationSignsTheNewUserInAndClosesBothScreens() {
        // The landing screen is built first only so its closing can be checked after a successful
        // registration.
        RegisterBYActivity landing = Robolectric.buildActivity(RegisterBYActivity.class).setup().get();
        RegisterKmActivity screen = openRegister();
        register(screen, "newuser1", "secret1", "");

        assertTrue(landing.isFinishing());
        assertTrue(screen.isFinishing());
        // The login screen opened by openRegister is reached through LoginKmActivity's static
        // instance field.
        assertTrue(LoginKmActivity.instance.isFinishing());
        BackendServer.User user = backend.accounts.userByAccount("newuser1");
        assertEquals("secret1", backend.accounts.passwords.get(user.userId));
        // No promo code was given, so no inviter is recorded for the new user.
        assertNull(backend.accounts.invitedBy.get(user.userId));
        assertEquals(user.userId, AppState.getUserId());
        assertEquals(user.token, AppState.getToken());
        assertFalse(PlayerApplication.instance.needLogin());
        assertEquals("newuser1", AccountStore.getAccount());
        assertEquals("secret1", AccountStore.getPassword());
    }

    @Test
    public void aPromoCodeRecordsWhoInvitedTheUser() {
        String inviter = AccountTestSupport.registered("inviter1", "secret1").getUserId();
        PlayerApplication.clearUserInfo();
        RegisterKmActivity screen = openRegister();
        // The promo code passed is the inviter's own code as the backend stores it.
        register(screen, "invitee1", "secret1", backend.accounts.inviteCodes.get(inviter));

        assertTrue(screen.isFinishing());
        assertEquals(inviter, backend.accounts.invitedBy.get(backend.accounts.userByAccount("invitee1").userId));
    }

    @Test
    public void anUnknownPromoCodeOrAUsedAccountIsRefused() {
        AccountTestSupport.registered("taken1", "secret1");
        PlayerApplication.clearUserInfo();
        RegisterKmActivity screen = openRegister();
        // An unknown code is refused before any account is made, which is why fresh1 never appears
        // in the backend below.
        register(screen, "fresh1", "secret1", "NOPE");
        assertEquals("邀请码不存在", toast());
        register(screen, "taken1", "secret2", "");
        // The earlier refusal's toast is still the latest one, so the test waits for the text
        // itself to change.
        AppTestSupport.await(() -> "该账号已被注册".equals(toast()));

        assertFalse(screen.isFinishing());
        assertNull(backend.accounts.userByAccount("fresh1"));
        assertTrue(PlayerApplication.instance.needLogin());
    }

    @Test
    public void theRegisterChecksShowTheirMessages() {
        RegisterKmActivity screen = openRegister();
        // Empty fields stop at the account check first. "ab" has 2 characters against a minimum of
        // 4, and "123" has 3 against a minimum of 6.
        tap(screen, R.id.btn_finish);
        assertEquals("请输入账号", toast());
        type(screen, R.id.et_activity_register_km_account, "ab");
        type(screen, R.id.et_activity_register_km_password, "123456");
        tap(screen, R.id.btn_finish);
        assertEquals("账号不能少于4位", toast());
        type(screen, R.id.et_activity_register_km_account, "abcd");
        type(screen, R.id.et_activity_register_km_password, "123");
        tap(screen, R.id.btn_finish);
        assertEquals("密码不能少于6位", toast());
    }

    @Test
    public void goingToLoginClosesTheScreen() {
        RegisterKmActivity screen = openRegister();
        tap(screen, R.id.ll_login);
        assertTrue(screen.isFinishing());
    }
}
