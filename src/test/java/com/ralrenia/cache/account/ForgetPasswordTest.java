/*
 * Tests the password reset screen reached from the login screen's forget link. openFromLogin
 * builds a login screen, taps the link and builds the reset screen from the intent it starts.
 * requestCode types a phone and taps for a code. It then waits until the button label leaves its
 * idle text and reads the code the backend issued for area 86 and SetAccountPwdActivity.CODE_TYPE.
 * The tests cover a correct reset, a wrong code, the show-password toggle and the input checks,
 * each starting from a clean session through AccountTestSupport.
 */
package com.ralrenia.cache.account;

import static com.ralrenia.cache.account.AccountTestSupport.tap;
import static com.ralrenia.cache.account.AccountTestSupport.toast;
import static com.ralrenia.cache.account.AccountTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.ui.page.login.LoginKmActivity;
import com.ralrenia.cache.ui.page.mine.pwd.SetAccountPwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiClient;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    private BackendServer backend;

    @Before
    public void begin() throws Exception {
        backend = AccountTestSupport.begin();
    }

    @After
    public void end() throws Exception {
        AccountTestSupport.end();
    }

    private SetAccountPwdActivity openFromLogin() {
        // The login activity only serves to fire the forget link's intent and is not kept.
        tap(Robolectric.buildActivity(LoginKmActivity.class).setup().get(), R.id.tv_activity_login_new_forget);
        Intent intent = AppTestSupport.awaitStartedActivity();
        assertEquals(SetAccountPwdActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SetAccountPwdActivity.class, intent).setup().get();
    }

    private String requestCode(SetAccountPwdActivity screen, String phone) {
        type(screen, R.id.et_number, phone);
        tap(screen, R.id.tv_request_code);
        TextView label = screen.findViewById(R.id.tv_request_code);
        // The label changing shows the request went through, so the code exists on the backend
        // before it is read.
        AppTestSupport.await(() -> !"获取验证码".contentEquals(label.getText()));
        return backend.accounts.smsCode("86", phone, SetAccountPwdActivity.CODE_TYPE);
    }

    @Test
    public void theSmsCodeSetsANewPasswordThatLogsIn() {
        String userId = AccountTestSupport.registered("forgot1", "oldpass1").getUserId();
        // The phone is set on the backend user directly so the reset reaches this account. The
        // session is then cleared, so the screen is used while signed out.
        backend.usersById.get(userId).phone = "13800000031";
        PlayerApplication.clearUserInfo();
        SetAccountPwdActivity screen = openFromLogin();
        String code = requestCode(screen, "13800000031");

        type(screen, R.id.et_ver_code, code);
        type(screen, R.id.et_set_account_pwd_new, "newpass1");
        tap(screen, R.id.btn_submit);
        AppTestSupport.await(screen::isFinishing);
        // Checks the stored password and then real logins: the new password succeeds and the old
        // one fails.
        assertEquals("newpass1", backend.accounts.passwords.get(userId));
        assertTrue(ApiClient.get().login("forgot1", "newpass1").blockingFirst().isSuccess());
        assertFalse(ApiClient.get().login("forgot1", "oldpass1").blockingFirst().isSuccess());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheLabelCountsDown() {
        String userId = AccountTestSupport.registered("forgot2", "oldpass2").getUserId();
        backend.usersById.get(userId).phone = "13800000032";
        PlayerApplication.clearUserInfo();
        SetAccountPwdActivity screen = openFromLogin();
        String code = requestCode(screen, "13800000032");
        // While counting down, the label ends in "s".
        assertTrue(((TextView) screen.findViewById(R.id.tv_request_code)).getText().toString().endsWith("s"));

        // Chooses a code that cannot be the issued one: "000000", or "111111" when the issued code
        // is "000000".
        type(screen, R.id.et_ver_code, code.equals("000000") ? "111111" : "000000");
        type(screen, R.id.et_set_account_pwd_new, "newpass2");
        tap(screen, R.id.btn_submit);
        AppTestSupport.await(() -> "验证码错误".equals(toast()));
        assertFalse(screen.isFinishing());
        // A refused code leaves the screen open and the stored password unchanged.
        assertEquals("oldpass2", backend.accounts.passwords.get(userId));
    }

    /** ActionClickListener 3: the eye shows the new password, a second tap hides it again. */
    @Test
    public void theEyeShowsAndHidesTheNewPassword() {
        SetAccountPwdActivity screen = openFromLogin();
        android.widget.EditText password = screen.findViewById(R.id.et_set_account_pwd_new);
        tap(screen, R.id.iv_set_account_pwd_new);
        // The first tap switches to plain text through HideReturnsTransformationMethod, and the
        // second tap restores PasswordTransformationMethod.
        assertTrue(password.getTransformationMethod() instanceof android.text.method.HideReturnsTransformationMethod);
        tap(screen, R.id.iv_set_account_pwd_new);
        assertTrue(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
    }

    @Test
    public void theChecksShowTheirMessages() {
        SetAccountPwdActivity screen = openFromLogin();
        // Each check fires without a network call, in this order: the code button with an empty
        // number, submit with a bad number, then submit with a good number but no code.
        tap(screen, R.id.tv_request_code);
        assertEquals("请输入手机号", toast());
        type(screen, R.id.et_number, "12345");
        tap(screen, R.id.btn_submit);
        assertEquals("请输入正确的手机号", toast());
        type(screen, R.id.et_number, "13800000033");
        tap(screen, R.id.btn_submit);
        assertEquals("请输入验证码", toast());
    }
}
