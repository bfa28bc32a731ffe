/*
 * Tests the star list and star detail screens against the test backend, which lists three stars
 * here. The first test subscribes a signed-in user from a list row, then unsubscribes. It checks
 * the toast, the backend's starSubscriptions and the row's label and model. The second shows that
 * a guest's subscribe tap goes to the login target, and that a row opens the star's detail and
 * profile sheet. The third pages the star's movies ten at a time and then refreshes back to page
 * one.
 */
package com.ralrenia.cache.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.ui.fragment.StarListFragment;
import com.ralrenia.cache.ui.fragment.StarMovieListFragment;
import com.ralrenia.cache.ui.page.star.StarDetailActivity;
import com.ralrenia.cache.ui.page.star.StarListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StarTest {
    @Before
    public void routes() throws Exception {
        AppTestSupport.registerTestRoutes();
        com.ralrenia.cache.PlayerApplication.clearUserInfo();
    }

    /**
     * The list screen holds its StarListFragment in R.id.frameLayout. The cast throws if another
     * fragment sits there.
     */
    private static StarListFragment list(StarListActivity activity) {
        return (StarListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    @Test
    public void subscribingAStarTogglesItOnTheServerAndInTheRow() throws Exception {
        String user = Videos.login();
        StarListActivity activity = Videos.open("/star/starList");
        StarListFragment fragment = list(activity);
        AppTestSupport.await(() -> fragment.starList.size() == 3);
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // Row 0 is the star with id 1, as the backend check two lines below shows.
        Videos.tapInRow(rows, 0, R.id.btnAction);
        AppTestSupport.await(() -> "订阅成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(Videos.api().starSubscriptions.get(user).contains("1"));
        // the star page's 关注 starts from the server's state
        StarDetailActivity page = Videos.open("/star/starDetail", "id", "1", "avatar", "");
        AppTestSupport.await(() -> "已关注".equals(((TextView) page.findViewById(R.id.tv_follow)).getText().toString()));
        // The list is measured and laid out again so that row 0's view holder shows the toggled
        // state before its label is read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("已订阅", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnAction)).getText().toString());
        Videos.tapInRow(rows, 0, R.id.btnAction);
        AppTestSupport.await(() -> "已取消订阅".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A second tap on the same row unsubscribes. The user's backend set becomes empty and the
        // row's model reports is_subscrib 0.
        assertTrue(Videos.api().starSubscriptions.get(user).isEmpty());
        assertEquals(0, fragment.starList.get(0).is_subscrib());
    }

    @Test
    public void aGuestTappingSubscribeGoesToLoginAndARowOpensTheStar() throws Exception {
        StarListActivity activity = Videos.open("/star/starList");
        AppTestSupport.await(() -> list(activity).starList.size() == 3);
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        Videos.tapInRow(rows, 0, R.id.btnAction);
        // With no user signed in, the subscribe button starts the login target instead of calling
        // the backend.
        assertEquals(AppTestSupport.LoginTarget.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());
        Videos.tapInRow(rows, 1, R.id.rootView);
        Intent detail = AppTestSupport.awaitStartedActivity();
        assertEquals(StarDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 carries id 2, which reaches the detail screen as a string extra.
        assertEquals("2", detail.getStringExtra("id"));
        // ClickDispatcher 18: the intro shows the profile the page fetched for the id
        StarDetailActivity page = org.robolectric.Robolectric.buildActivity(StarDetailActivity.class, detail).setup().get();
        AppTestSupport.await(() -> page.starDetail != null);
        page.findViewById(R.id.tv_intro).performClick();
        // The intro click shows a dialog fragment through a fragment transaction. The main looper
        // is drained so that the fragment exists before it is looked up by its tag.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The backend's star at index 1 must have the name that the page fetched for id 2.
        assertEquals(Videos.api().stars.get(1).get("name").getAsString(), page.starDetail.getUname());
        android.view.View sheet = page.getSupportFragmentManager().findFragmentByTag("BottomStarInfoDialog").getView();
        assertEquals("165厘米", ((TextView) sheet.findViewById(R.id.tvHeight)).getText().toString());
        assertEquals("演员", ((TextView) sheet.findViewById(R.id.tvJob)).getText().toString());
    }

    @Test
    public void starMoviesPageByTenAndRefreshStartsAgain() throws Exception {
        StarDetailActivity activity = Videos.open("/star/starDetail", "id", "1", "avatar", "");
        StarMovieListFragment fragment = (StarMovieListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        AppTestSupport.await(() -> fragment.adapter.getData().size() == 10);
        assertEquals(0, fragment.adapter.getFooterLayoutCount());
        fragment.getSmartRefresh().autoLoadMore();
        // The star has twelve movies in all. The first load shows ten and loading more adds the
        // remaining two, which moves the page counter to 2.
        AppTestSupport.await(() -> fragment.adapter.getData().size() == 12);
        assertEquals(2, fragment.page);
        // A footer is added only once the short second page has arrived. A refresh removes it
        // again and sets page back to 1.
        assertEquals(1, fragment.adapter.getFooterLayoutCount());
        fragment.getSmartRefresh().autoRefresh();
        AppTestSupport.await(() -> fragment.adapter.getData().size() == 10);
        assertEquals(1, fragment.page);
        assertEquals(0, fragment.adapter.getFooterLayoutCount());
    }
}
