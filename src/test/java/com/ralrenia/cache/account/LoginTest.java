/*
 * Drives the login screen through Robolectric against the test backend that begin sets up and end
 * tears down. Each test opens LoginKmActivity, either through the router or from the main screen's
 * Mine tab, types into its fields and taps its buttons. Results are checked on both sides: the
 * screen's toasts and finishing, and the session held by PlayerApplication, AppState and
 * AccountStore compared with the user records in the BackendServer.
 */
package com.ralrenia.cache.account;

import static com.ralrenia.cache.account.AccountTestSupport.tap;
import static com.ralrenia.cache.account.AccountTestSupport.toast;
import static com.ralrenia.cache.account.AccountTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.player.app.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.base.AccountStore;
import com.ralrenia.cache.ui.page.login.LoginKmActivity;
import com.ralrenia.cache.ui.page.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import router.RouterNavigator;
import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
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
     * Navigation only yields a start intent. The helper checks that the intent names
     * LoginKmActivity and builds the screen from that same intent, so the screen gets whatever
     * extras the route added.
     */
    private LoginKmActivity openLogin() {
        RouterNavigator.navigate("/app/login");
        Intent intent = AppTestSupport.awaitStartedActivity();
        assertEquals(LoginKmActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginKmActivity.class, intent).setup().get();
    }

    /** From the Mine tab's 登录/注册, which the same main screen hides once logged in. */
    @Test
    public void passwordLoginStartsTheSessionAndClosesTheScreen() {
        String userId = AccountTestSupport.registered("login1", "secret1").getUserId();
        // The session is cleared so the main screen starts logged out and its login header is
        // VISIBLE.
        PlayerApplication.clearUserInfo();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get(), R.id.tab_mine);
        // Index 2 is the fragment behind the Mine tab, which holds the login header.
        View header = main.get().fragments[2].getView().findViewById(R.id.tv_login);
        assertEquals(View.VISIBLE, header.getVisibility());
        header.performClick();
        LoginKmActivity login = Robolectric.buildActivity(LoginKmActivity.class, AppTestSupport.awaitStartedActivity()).setup().get();

        type(login, R.id.et_number, "login1");
        type(login, R.id.et_activity_login_km_pwd, "wrong12");
        tap(login, R.id.btn_login);
        // The backend rejects the wrong password, so the test waits for the toast instead of
        // asserting at once. The screen stays open and no session starts.
        AppTestSupport.await(() -> "账号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertTrue(PlayerApplication.instance.needLogin());

        type(login, R.id.et_activity_login_km_pwd, "secret1");
        tap(login, R.id.btn_login);
        AppTestSupport.await(login::isFinishing);
        assertFalse(PlayerApplication.instance.needLogin());
        assertEquals(userId, AppState.getUserId());
        // The token must be the exact one the backend holds for this user, not just any value.
        assertEquals(backend.usersById.get(userId).token, AppState.getToken());
        assertEquals("login1", PlayerApplication.instance.getAccountInfo().getAccount());
        assertEquals(userId, PlayerApplication.instance.getDao().getAll().get(0).getUserId());
        assertEquals("login1", AccountStore.getAccount());
        assertEquals("secret1", AccountStore.getPassword());
        // The header is checked only after the main screen goes through pause and resume, and it
        // is expected to be INVISIBLE rather than GONE.
        main.pause().resume();
        assertEquals(View.INVISIBLE, header.getVisibility());
    }

    @Test
    public void eachHarmlessMistakeShowsItsMessage() {
        // The checks run in a fixed order, one message per tap: empty account, empty password,
        // account under 4 characters ("abc" has 3), then password under 6 ("12345" has 5). Each
        // toast is read right away without waiting.
        LoginKmActivity login = openLogin();
        tap(login, R.id.btn_login);
        assertEquals("请输入账号", toast());
        type(login, R.id.et_number, "abc");
        tap(login, R.id.btn_login);
        assertEquals("请输入密码", toast());
        type(login, R.id.et_activity_login_km_pwd, "123456");
        tap(login, R.id.btn_login);
        assertEquals("账号不能少于4位", toast());
        type(login, R.id.et_number, "abcd");
        type(login, R.id.et_activity_login_km_pwd, "12345");
        tap(login, R.id.btn_login);
        assertEquals("密码不能少于6位", toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aSecondTapAtOnceIsDropped() {
        LoginKmActivity login = openLogin();
        // The first tap, with both fields empty, produces a toast. The reset clears it, so any
        // toast seen after that could only come from the second click.
        tap(login, R.id.btn_login);
        ShadowToast.reset();
        // This second click comes at once and directly, and it must yield no toast, so the screen
        // drops it.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(null, toast());
    }

    @Test
    public void userAgreementOpensTheWebPageWithItsAddress() throws Exception {
        LoginKmActivity login = openLogin();
        tap(login, R.id.user_paper);
        Intent web = AppTestSupport.awaitStartedActivity();
        assertEquals(backend.url() + "h5/agreement.html", web.getStringExtra("url"));
        assertEquals("用户协议", web.getStringExtra("title"));
        // A real HTTP request checks that the backend serves that address as HTML that carries the
        // same title.
        okhttp3.Response page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(web.getStringExtra("url")).build()).execute();
        assertTrue(page.header("Content-Type").startsWith("text/html"));
        assertTrue(page.body().string().contains("用户协议"));
    }

    @Test
    public void closeFinishesTheScreen() {
        LoginKmActivity login = openLogin();
        tap(login, R.id.iv_finish);
        assertTrue(login.isFinishing());
    }
}
