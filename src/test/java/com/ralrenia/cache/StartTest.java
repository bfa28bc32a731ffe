/*
 * Drives the app's launch path under Robolectric against a local backend that is started once for
 * the whole class. The welcome activity saves a guest account and starts the main activity, and
 * tapping the bottom tabs changes which fragment is shown. The first test also checks that the
 * guest's id and token reached AppState and that the promo link points at the local server. The
 * second test checks that the skip button finishes the welcome screen at once. Both tests read the
 * started intent through AppTestSupport.awaitStartedActivity, so the welcome activity must be
 * built before that call.
 */
package com.ralrenia.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.ui.fragment.HomeFragment;
import com.ralrenia.cache.ui.fragment.MineFragment;
import com.ralrenia.cache.ui.page.main.MainActivity;
import com.ralrenia.cache.ui.page.main.WelComeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before any test, and both tests need it to answer the guest registration and
        // the promo link request.
        AppTestSupport.backend();
    }

    @Test
    public void launcherSavesTheGuestAndOpensTheMainScreenWhoseTabsSwitch() {
        ActivityController<WelComeActivity> welcome = Robolectric.buildActivity(WelComeActivity.class).setup();
        // The welcome screen starts the main screen only after its own work, so the test waits for
        // the intent instead of reading it right after setup.
        Intent next = AppTestSupport.awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.get().isFinishing());

        PlayerApplication app = PlayerApplication.instance;
        String userId = app.getAccountInfo().getUserId();
        assertTrue(app.getAccountInfo().isGuest());
        assertEquals(userId, AppState.getUserId());
        // The token in AppState must be the one the backend issued for this same user id.
        assertEquals(AppTestSupport.backend.usersById.get(userId).token, AppState.getToken());
        assertTrue("a guest must log in", app.needLogin());
        assertEquals("http://localhost:8787/share", app.getPromoLink().getLink());

        // Built from the welcome screen's intent, so the main screen gets the same extras it would
        // get at launch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.fragments[0] instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        // The mine tab creates fragments[2] and hides fragments[0] rather than removing it, which
        // is why isHidden can be checked on both.
        main.findViewById(R.id.tab_mine).performClick();
        assertTrue(main.fragments[2] instanceof MineFragment);
        assertTrue(main.fragments[0].isHidden());
        assertFalse(main.fragments[2].isHidden());
        assertTrue(main.findViewById(R.id.tab_mine).isSelected());
        assertFalse(main.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void skipOpensTheMainScreenAtOnce() {
        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        welcome.findViewById(R.id.tv_skip).performClick();
        assertTrue(welcome.isFinishing());
        Intent next = AppTestSupport.awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
