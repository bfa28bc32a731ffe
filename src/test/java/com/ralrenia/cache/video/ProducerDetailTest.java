/*
 * Drives the producer detail screen under Robolectric against the test backend. A signed-in user
 * opens it by route, with the producer's counts passed as extras, and the test waits for the first
 * page of ten movies. It then checks the header text, clicks the producer's ad banner and taps
 * subscribe. The subscription is checked both on screen and in the backend's producerSubscriptions
 * for that user.
 */
package com.ralrenia.cache.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.ui.page.main.ProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProducerDetailTest {
    /**
     * Before each test the routes are registered again and any saved user is cleared, so a login
     * from an earlier test does not carry over.
     */
    @Before
    public void routes() throws Exception {
        AppTestSupport.registerTestRoutes();
        PlayerApplication.clearUserInfo();
    }

    private static String text(ProductDetailActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void producerPageListsItsMoviesAndSubscribingCountsTheNewSubscriber() throws Exception {
        String user = Videos.login();
        ProductDetailActivity page = Videos.open("/producer/producerDetail", "id", "1", "title", "星河影业",
                "subscribes", "12", "hots", "300", "videos", "12", "nation", "中国", "isSub", 0);
        AppTestSupport.await(() -> page.adapter.getData().size() == 10);
        assertEquals("12人", text(page, R.id.tv_subscriber));
        assertEquals("中国", text(page, R.id.tv_tag));
        assertEquals("订阅", text(page, R.id.tv_follow));

        // ActionDispatcher.e: the producer's ad opens its link
        android.view.ViewGroup banner = page.findViewById(R.id.iv_adv);
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) banner.getChildAt(0);
        // The banner's ViewPager gets its adapter later. Waiting for exactly one child means the
        // single ad page is laid out before it is clicked.
        AppTestSupport.await(() -> pager.getAdapter() != null && pager.getChildCount() == 1);
        pager.getChildAt(0).performClick();
        assertEquals(AppTestSupport.backend().url() + "producer/ad/1", AppTestSupport.awaitStartedActivity().getDataString());

        page.findViewById(R.id.tv_follow).performClick();
        AppTestSupport.await(() -> "已订阅".equals(text(page, R.id.tv_follow)));
        // The count starts from the subscribes extra of 12 and shows 13 on the same page once the
        // label has switched to 已订阅, without the screen being reopened.
        assertEquals("13人", text(page, R.id.tv_subscriber));
        assertTrue(Videos.api().producerSubscriptions.get(user).contains("1"));
    }
}
