/*
 * Robolectric tests of notices, of a movie's view count and of ad clicks. The @Before step
 * registers the routes and logs out. The notice test opens NoticeActivity twice and reads rows
 * through the row helper. It shows that the red point appears only on the first opening. The view
 * test compares the counts in the test API before and after opening a movie. The ad test builds an
 * AdItemClickListener by hand and reads the started intent from the activity's shadow.
 */
package com.ralrenia.cache.video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.AdDataItem;
import com.ralrenia.cache.ui.page.mine.NoticeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.listener.AdItemClickListener;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    @Before
    public void routes() throws Exception {
        AppTestSupport.registerTestRoutes();
        PlayerApplication.clearUserInfo();
    }

    /**
     * Waits for both notices, then lays out the list at 1080 by 1920 so that the row's view holder
     * is bound before it is returned.
     */
    private static View row(NoticeActivity activity, int position) {
        AppTestSupport.await(() -> activity.adapter.getData().size() == 2);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void noticesMarkTheUnreadOnesOnlyTheFirstTime() throws Exception {
        Videos.login();
        // the Mine tab's notice entry (ActionClickListener 3)
        com.ralrenia.cache.ui.page.main.MainActivity main = Robolectric.buildActivity(com.ralrenia.cache.ui.page.main.MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The notice entry sits on the Mine tab, which is fragments[2] once the tab has been
        // clicked and the looper idled.
        main.fragments[2].getView().findViewById(R.id.tv_notice).performClick();
        NoticeActivity first = Robolectric.buildActivity(NoticeActivity.class, AppTestSupport.awaitStartedActivity()).setup().get();
        View notice = row(first, 0);
        assertEquals(View.VISIBLE, notice.findViewById(R.id.v_red_point).getVisibility());
        assertEquals("系统维护通知", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        // The content text may contain U+FFFC object-replacement characters from spans, so they
        // are stripped and the text trimmed before comparing.
        assertEquals("今晚维护", ((TextView) notice.findViewById(R.id.tv_content)).getText().toString().replace("\uFFFC", "").trim());
        // A second NoticeActivity shows the same notice without the red point, because the first
        // visit marked it as read.
        NoticeActivity again = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        assertEquals(View.GONE, row(again, 0).findViewById(R.id.v_red_point).getVisibility());
    }

    @Test
    public void openingAMovieCountsAViewAndTheUserHasOneLessToday() throws Exception {
        Videos.login();
        // Index 6 of the API's movie list is the movie with id "7", the one opened next.
        int plays = Videos.api().movies.get(6).get("plays").getAsInt();
        Videos.open("/movie/player", "movieId", "7");
        // Opening the movie updates the account's remaining views for today, and the wait expects
        // the value "9". The movie's plays then rise by one.
        AppTestSupport.await(() -> "9".equals(PlayerApplication.instance.getAccountInfo().getRe_today_view_times()));
        assertEquals(plays + 1, Videos.api().movies.get(6).get("plays").getAsInt());
    }

    @Test
    public void anAdOpensItsLink() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageView banner = new ImageView(activity);
        AdDataItem ad = new Gson().fromJson("{\"image\":\"\",\"url\":\"https://example.com/promo\"}", AdDataItem.class);
        // The listener is attached directly to a plain ImageView. Clicking it starts an
        // ACTION_VIEW intent whose data is the ad's url.
        banner.setOnClickListener(new AdItemClickListener(banner, ad, 1));
        banner.performClick();
        Intent opened = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/promo", opened.getDataString());
    }
}
