/*
 * Robolectric tests of the Mine tab, the footprint menu, search and the search-tag fragment. The
 * @Before step registers the routes and logs out. Most tests click a view and then read the next
 * started activity through the opened helper, comparing its class name. Search is opened from a
 * bare FragmentActivity, and its started intent is replayed into SearchActivity so the keyword
 * extras are kept.
 */
package com.ralrenia.cache.video;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.SearchLikeWordsItem;
import com.ralrenia.cache.ui.fragment.MineFragment;
import com.ralrenia.cache.ui.fragment.mine.MyFootprintFragment;
import com.ralrenia.cache.ui.page.like.MyLikeActivity;
import com.ralrenia.cache.ui.page.main.MainActivity;
import com.ralrenia.cache.ui.page.search.SearchActivity;
import com.ralrenia.cache.ui.page.search.SearchTagFragment;
import com.ralrenia.cache.ui.page.star.StarListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @Before
    public void routes() throws Exception {
        AppTestSupport.registerTestRoutes();
        PlayerApplication.clearUserInfo();
    }

    /**
     * Waits for the next started activity and returns its component class name, so a test can
     * compare it directly with a class's getName().
     */
    private static String opened() {
        return AppTestSupport.awaitStartedActivity().getComponent().getClassName();
    }

    /** RouteClickListener 4 and 5: a guest's log-in, and the game wallet whose recharge opens the gold recharge (RouteClickListener 9). */
    @Test
    public void aGuestLogsInFromMineAndTheGameWalletOpensTheLobby() throws Exception {
        // The backend is set up without logging in, so the Mine tab shows the guest's log-in
        // entry.
        AppTestSupport.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        ShadowLooper.idleMainLooper();
        // The Mine tab is fragments[2], and its view exists only after the tab click and the idled
        // looper.
        android.view.View mine = main.fragments[2].getView();
        mine.findViewById(R.id.tv_login).performClick();
        assertEquals(AppTestSupport.LoginTarget.class.getName(), opened());
        mine.findViewById(R.id.tv_game_wallet).performClick();
        android.content.Intent wallet = AppTestSupport.awaitStartedActivity();
        com.ralrenia.cache.ui.page.mine.GameWalletActivity page = Robolectric.buildActivity(com.ralrenia.cache.ui.page.mine.GameWalletActivity.class, wallet).setup().get();
        ((android.view.ViewGroup) page.findViewById(R.id.frameLayout)).getChildAt(0).performClick();
        assertEquals(com.ralrenia.cache.ui.page.vip.RechargeActivity.class.getName(), opened());
    }

    @Test
    public void mineAndFootprintMenusOpenTheirPages() throws Exception {
        Videos.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        ShadowLooper.idleMainLooper();
        MineFragment mine = (MineFragment) main.fragments[2];
        RecyclerView menu = mine.getView().findViewById(R.id.recyclerView);
        // Menu row 1 opens the star list. Row 1 of the footprint child fragment opens the like
        // page.
        Videos.tapInRow(menu, 1, R.id.tv_title);
        assertEquals(StarListActivity.class.getName(), opened());
        MyFootprintFragment footprint = (MyFootprintFragment) mine.getChildFragmentManager().findFragmentById(R.id.frameLayout);
        Videos.tapInRow((RecyclerView) footprint.getView(), 1, R.id.tv_title);
        assertEquals(MyLikeActivity.class.getName(), opened());
    }

    @Test
    public void searchFindsMoviesAndProducersByKeyword() throws Exception {
        AppTestSupport.backend();
        androidx.fragment.app.FragmentActivity from = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        helper.AdNavigator.openSearch(from, "星河", null, null);
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // The keyword yields twelve movies and one producer, and both adapters must be filled
        // before tapping.
        AppTestSupport.await(() -> search.adapter.getData().size() == 12 && search.productFragment.adapter.getData().size() == 1);
        assertEquals("星河影业", search.productFragment.adapter.getData().get(0).getTitle());
        // a producer row opens the producer (ProductItemClickListener 4), a movie card the movie
        Videos.tapInRow((RecyclerView) search.productFragment.getView(), 0, android.view.View.NO_ID);
        // The producer row opens the producer using the "id" extra "1", while a movie card uses
        // "movieId".
        assertEquals("1", AppTestSupport.awaitStartedActivity().getStringExtra("id"));
        Videos.tapInRow(search.findViewById(R.id.recyclerView), 0, android.view.View.NO_ID);
        assertEquals(search.adapter.getData().get(0).getId(), AppTestSupport.awaitStartedActivity().getStringExtra("movieId"));
        ((android.widget.EditText) search.findViewById(R.id.et_search)).setText("林远");
        search.findViewById(R.id.tv_search).performClick();
        // A keyword that matches no producer empties the producer list, and the movie list still
        // shows titles 1 to 12 in order.
        AppTestSupport.await(() -> search.productFragment.adapter.getData().isEmpty() && search.adapter.getData().size() == 12
                && "影片1".equals(search.adapter.getData().get(0).getTitle()) && "影片12".equals(search.adapter.getData().get(11).getTitle()));
    }

    @Test
    public void aSearchWordWithAnEmojiIsRefused() throws Exception {
        SearchTagFragment tags = new SearchTagFragment();
        // The word is added before the fragment is shown, so the list binds it on creation. The
        // title ends with an emoji written as a surrogate pair.
        tags.words.add(new Gson().fromJson("{\"title\":\"好看\uD83D\uDE00\"}", SearchLikeWordsItem.class));
        Videos.show(tags);
        Videos.tapInRow((RecyclerView) tags.getView(), 0, R.id.tv_title);
        // A tag containing an emoji is refused with a toast instead of being searched.
        assertEquals("不能包含表情", ShadowToast.getTextOfLatestToast());
    }
}
