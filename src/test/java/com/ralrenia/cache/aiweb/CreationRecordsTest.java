/*
 * Checks that the creation-records page, opened through the router as a signed-in user, builds one
 * tab and one pager page for each order state. Each test first signs a fresh user into both the
 * backend and the application. Afterwards it clears the saved user so that later tests start as
 * guests.
 */
package com.ralrenia.cache.aiweb;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.ui.page.ai.record.DralaTorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import router.RouterNavigator;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CreationRecordsTest {
    @Before
    public void logIn() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.registerTestRoutes();
        BackendServer.User user = new BackendServer.User();
        // A nanoTime suffix gives each run its own user id, so a user left in usersById by an
        // earlier test is not picked up again.
        user.userId = "rec" + System.nanoTime();
        user.token = "tok" + user.userId;
        AppTestSupport.backend.usersById.put(user.userId, user);
        PlayerApplication.instance.saveUserInfo(AppTestSupport.user("{\"userId\":\"" + user.userId + "\",\"token\":\"" + user.token + "\"}"));
    }

    @After
    public void logOut() {
        PlayerApplication.clearUserInfo();
    }

    @Test
    public void recordsPageShowsATabAndAPagePerOrderState() {
        // The navigation produces an intent, and Robolectric then builds the page from it, so the
        // page receives the router's extras, here position 0.
        RouterNavigator.navigate("/ai/creationList", "position", 0);
        Intent intent = AppTestSupport.awaitStartedActivity();
        DralaTorActivity page = Robolectric.buildActivity(DralaTorActivity.class, intent).setup().get();
        LinearLayout tabs = page.findViewById(R.id.ll_tabs);
        AppTestSupport.await(() -> tabs.getChildCount() == 2);
        assertEquals(2, ((ViewPager) page.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(page.getString(R.string.ai_record_title), ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
    }
}
