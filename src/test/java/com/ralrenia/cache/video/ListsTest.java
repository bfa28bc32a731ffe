/*
 * Robolectric tests of the producer list, the subscription list and the category lists, run
 * against the test API. The @Before step registers the routes and logs out, and the tests log in
 * themselves where needed. The producer test listens to the default EventBus through this object's
 * onSubscribe method, and collects each posted product in posted. The list tests drive paging by
 * calling autoLoadMore on the refresh layout and waiting for the expected row counts.
 */
package com.ralrenia.cache.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.Category;
import com.ralrenia.cache.bean.ProductData;
import com.ralrenia.cache.bean.SubscribeEvent;
import com.ralrenia.cache.ui.fragment.ClassifyFragment;
import com.ralrenia.cache.ui.fragment.ClassifyItemFragment;
import com.ralrenia.cache.ui.page.main.ClassifyActivity;
import com.ralrenia.cache.ui.fragment.ProductListFragment;
import com.ralrenia.cache.ui.fragment.SubscriptionFragment;
import com.ralrenia.cache.ui.widget.CommonFooterView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.status.EmptyCallback;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Collects every product carried by a SubscribeEvent while this object is registered on the
     * bus. It is a per-instance list, and JUnit creates a new instance for each test, so it starts
     * empty.
     */
    private final List<ProductData> posted = new ArrayList<>();

    @Before
    public void routes() throws Exception {
        AppTestSupport.registerTestRoutes();
        PlayerApplication.clearUserInfo();
    }

    @Subscribe
    public void onSubscribe(SubscribeEvent event) {
        posted.add(event.product);
    }

    @Test
    public void subscribingAProducerMovesItsCountAndPostsTheChange() throws Exception {
        String user = Videos.login();
        ProductListFragment fragment = Videos.show(new ProductListFragment());
        AppTestSupport.await(() -> fragment.adapter.getData().size() == 2);
        int before = fragment.adapter.getData().get(0).getSubscribs();
        // The test object is registered only around the tap, and unregistered in finally, so that
        // a failed wait does not leave it on the shared default bus for later tests.
        EventBus.getDefault().register(this);
        try {
            Videos.tapInRow(fragment.getView().findViewById(R.id.recycler_view), 0, R.id.btnAction);
            // Waiting for exactly one posted event proves that the subscription posts its change
            // once.
            AppTestSupport.await(() -> posted.size() == 1);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        ProductData producer = fragment.adapter.getData().get(0);
        assertEquals(1, producer.getIs_subscrib());
        assertEquals(before + 1, producer.getSubscribs());
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
        // The producer in row 0 has id "1", and it must now be in the user's subscription set in
        // the API.
        assertTrue(Videos.api().producerSubscriptions.get(user).contains("1"));
        Videos.tapInRow(fragment.getView().findViewById(R.id.recycler_view), 0, R.id.rootView);
        android.content.Intent detail = AppTestSupport.awaitStartedActivity();
        assertEquals(com.ralrenia.cache.ui.page.main.ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the updated isSub value 1, so the detail page opens in the
        // subscribed state.
        assertEquals(1, detail.getIntExtra("isSub", 0));
    }

    @Test
    public void subscriptionsPageByTwentyAndEndWithTheFooter() throws Exception {
        String user = Videos.login();
        Videos.api().producerSubscriptions.put(user, new java.util.HashSet<>(List.of("1", "2")));
        SubscriptionFragment fragment = Videos.show(new SubscriptionFragment());
        // The first page holds twenty of the seeded producers' rows, and no footer is shown while
        // more pages remain.
        AppTestSupport.await(() -> fragment.adapter.getData().size() == 20);
        assertEquals(0, fragment.adapter.getFooterLayoutCount());
        fragment.refreshLayout.autoLoadMore();
        // The second load adds the last four rows, for 24 in all.
        AppTestSupport.await(() -> fragment.adapter.getData().size() == 24);
        // The footer is added from a global-layout callback, so the layout pass is dispatched and
        // the looper idled before the footer is counted.
        fragment.listView.getViewTreeObserver().dispatchOnGlobalLayout();
        ShadowLooper.idleMainLooper();
        assertEquals(1, fragment.adapter.getFooterLayoutCount());
        assertTrue(fragment.adapter.getFooterLayoutCount() == 1 && !fragment.refreshLayout.autoLoadMore());
        // The subscriptions are emptied and load-more is turned back on, to check that an empty
        // later page leaves the list visible instead of switching to the empty state.
        Videos.api().producerSubscriptions.get(user).clear();
        fragment.refreshLayout.setEnableLoadMore(true);
        assertTrue(fragment.refreshLayout.autoLoadMore());
        AppTestSupport.await(() -> !fragment.refreshLayout.isLoading());
        assertEquals("an empty later page keeps the list", android.view.View.VISIBLE, fragment.dataView.getVisibility());
    }

    /** RouteClickListener 6: with no subscriptions the page offers the hot videos of every category. */
    @Test
    public void noSubscriptionsOfferTheHotVideosOfEveryCategory() throws Exception {
        Videos.login();
        SubscriptionFragment fragment = Videos.show(new SubscriptionFragment());
        // With no subscriptions the data view becomes GONE and the empty page with the classify
        // button is shown.
        AppTestSupport.await(() -> fragment.dataView.getVisibility() == android.view.View.GONE);
        fragment.getView().findViewById(R.id.btn_go_classify).performClick();
        android.content.Intent intent = AppTestSupport.awaitStartedActivity();
        // An empty category_id selects every category.
        assertEquals("", intent.getStringExtra("category_id"));
        ClassifyActivity classify = Robolectric.buildActivity(ClassifyActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The item fragment is nested: it is a child of the fragment inside frameLayout.
        ClassifyItemFragment items = (ClassifyItemFragment) classify.getSupportFragmentManager().findFragmentById(R.id.frameLayout)
                .getChildFragmentManager().findFragmentById(R.id.classifyContent);
        // The expected first title is the movie with the most plays in the test API, so the list
        // is ordered by plays.
        String hottest = Videos.api().movies.stream().max(java.util.Comparator.comparingInt(m -> m.get("plays").getAsInt())).get().get("title").getAsString();
        AppTestSupport.await(() -> items.adapter.getData().size() == 6);
        assertEquals(hottest, items.adapter.getData().get(0).getTitle());
    }

    @Test
    public void classifyListsACategoryNewestFirstAndShowsTheEmptyPage() throws Exception {
        Category category = new Category();
        category.setId(2);
        // Category 2 is listed newest first. Six rows arrive first, and one load-more brings the
        // total to 8, after which no more pages are requested.
        ClassifyFragment fragment = Videos.show(ClassifyFragment.Companion.newInstance(category, "2"));
        ShadowLooper.idleMainLooper();
        ClassifyItemFragment items = (ClassifyItemFragment) fragment.getChildFragmentManager().findFragmentById(R.id.classifyContent);
        AppTestSupport.await(() -> items.adapter.getData().size() == 6);
        assertEquals("影片22", items.adapter.getData().get(0).getTitle());
        items.refreshLayout.autoLoadMore();
        AppTestSupport.await(() -> items.adapter.getData().size() == 8);
        assertEquals(false, items.refreshLayout.autoLoadMore());

        // Category 9 has no movies, so the load service switches to EmptyCallback.
        category.setId(9);
        ClassifyFragment empty = Videos.show(ClassifyFragment.Companion.newInstance(category, "1"));
        ShadowLooper.idleMainLooper();
        ClassifyItemFragment none = (ClassifyItemFragment) empty.getChildFragmentManager().findFragmentById(R.id.classifyContent);
        AppTestSupport.await(() -> none.loadService.getCurrentCallback() == EmptyCallback.class);
    }
}
