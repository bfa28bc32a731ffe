/*
 * Robolectric tests of RouterNavigator and ARouter interception against the routes in
 * AppTestSupport. Each navigation is checked through the next activity that the application was
 * asked to start.
 */
package com.ralrenia.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import router.RouterNavigator;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    /**
     * Runs before every test, because each test gets a new application and ARouter must point at
     * it.
     */
    @Before
    public void routes() throws Exception {
        AppTestSupport.registerTestRoutes();
    }

    private static String opened() {
        return AppTestSupport.awaitStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loginInterceptorSendsAGuestOnAGatedRouteToLogin() {
        // No user has been saved, so the gated route goes to login.
        RouterNavigator.navigate("/a/gated");
        assertEquals(AppTestSupport.LoginTarget.class.getName(), opened());
        RouterNavigator.navigate("/a/b");
        assertEquals(AppTestSupport.RouteTarget.class.getName(), opened());
    }

    @Test
    public void loginInterceptorLetsAUserThrough() {
        // Saves a user parsed from JSON, so the app counts as signed in for this test.
        PlayerApplication.instance.saveUserInfo(AppTestSupport.user("{\"userId\":\"7\",\"token\":\"t7\",\"account\":\"alice\"}"));
        RouterNavigator.navigate("/a/gated");
        assertEquals(AppTestSupport.RouteTarget.class.getName(), opened());
    }

    @Test
    public void kumimiLinkOpensTheRouteItNamesWithItsParameters() {
        // Extras are given as key, value pairs. The url extra holds a link whose host and path
        // name a route and whose query becomes string extras.
        RouterNavigator.navigate("/a/b", "url", "kumimi://a/b?x=1&y=2", "type", 3);
        Intent intent = AppTestSupport.awaitStartedActivity();
        assertEquals(AppTestSupport.RouteTarget.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("x"));
        assertEquals("2", intent.getStringExtra("y"));
        assertFalse("the original postcard is interrupted", intent.hasExtra("url"));
        // After one more idle pass, no second activity may be queued, which shows that the
        // interrupted navigation did not also open.
        AppTestSupport.await(() -> true);
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void routerNavigatorTypesItsExtrasAndDropsAKeyWithoutValue() {
        // A plain ARouter navigation runs first, and opened() takes its activity off the queue, so
        // the next intent read belongs to RouterNavigator.
        ARouter.getInstance().build("/a/b").navigation();
        opened();
        // The trailing key odd has no value and is dropped. 5 arrives as an int extra, not a
        // string.
        RouterNavigator.navigate("/a/b", "id", 5, "name", "x", "odd");
        Intent intent = AppTestSupport.awaitStartedActivity();
        assertEquals(5, intent.getIntExtra("id", 0));
        assertEquals("x", intent.getStringExtra("name"));
        assertFalse(intent.hasExtra("odd"));
    }
}
