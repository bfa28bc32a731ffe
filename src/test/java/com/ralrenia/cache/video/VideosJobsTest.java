/*
 * Runs longer user journeys through the video screens against the test backend. These are buying a
 * liked movie with gold, the function page's shortcuts, a producer's full movie list, and the
 * subscriptions and follows page. Each test seeds VideoApi or MoneyApi state, then builds each
 * next screen from the intent the previous one started. It waits with AppTestSupport.await for
 * asynchronous loads before asserting. Clicks on plain views go through tap, which also gets past
 * the fast-click guard.
 */
package com.ralrenia.cache.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.ui.fragment.FollowVideoAuthorFragment;
import com.ralrenia.cache.ui.fragment.LikeFragment;
import com.ralrenia.cache.ui.fragment.SubscriptionFragment;
import com.ralrenia.cache.ui.page.like.MyFollowActivity;
import com.ralrenia.cache.ui.fragment.MineFragment;
import com.ralrenia.cache.ui.page.main.MainActivity;
import com.ralrenia.cache.ui.page.main.MoviesDetailActivity;
import com.ralrenia.cache.ui.page.main.ProducerMovieListActivity;
import com.ralrenia.cache.ui.page.main.ProductDetailActivity;
import com.ralrenia.cache.ui.page.like.MyLikeActivity;
import com.ralrenia.cache.ui.page.main.FunctionActivity;
import com.ralrenia.cache.ui.page.main.ProductListActivity;
import com.ralrenia.cache.ui.page.main.TagResultActivity;
import com.ralrenia.cache.ui.page.main.TagSelectDialog;
import com.ralrenia.cache.ui.page.search.SearchActivity;
import com.ralrenia.cache.ui.page.star.StarListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;

import app.ui.popup.ConfirmDialog;
import app.ui.popup.TipsWithTitleDialog;
import backend.MoneyApi;

@RunWith(RobolectricTestRunner.class)
public class VideosJobsTest {
    @Before
    public void routes() throws Exception {
        AppTestSupport.registerTestRoutes();
        PlayerApplication.clearUserInfo();
    }

    /**
     * Clears the fast-click guard, moves the shadow clock on one second, clicks, then drains the
     * main looper. This way the dialogs and toasts the click creates are there when the caller
     * looks.
     */
    private static void tap(android.view.View view) throws Exception {
        Videos.pastFastClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Takes the next started intent off the page's shadow and returns its target class. It throws
     * a NullPointerException if the page started nothing.
     */
    private static String started(FunctionActivity page) {
        return Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    /** The liked list's download button buys the movie with gold; short of gold it offers a recharge. */
    @Test
    public void buyingAMovieWithGoldDownloadsItOrOffersARecharge() throws Exception {
        String user = Videos.login();
        // The user likes only movie 5, so the liked list has exactly one row.
        Videos.api().likes.put(user, new HashSet<>(List.of("5")));
        MyLikeActivity activity = Videos.open("/my/myMovieLike");
        LikeFragment likes = (LikeFragment) activity.fragments.get(0);
        AppTestSupport.await(() -> likes.adapter != null && likes.adapter.getData().size() == 1);
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        Videos.tapInRow(rows, 0, R.id.tv_buy);
        // The buy tap shows a ConfirmDialog. Confirming it with no gold leads to a
        // TipsWithTitleDialog whose button reads 立即充值.
        tap(((ConfirmDialog) ShadowDialog.getLatestDialog()).confirmButton);
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof TipsWithTitleDialog);
        TipsWithTitleDialog tips = (TipsWithTitleDialog) ShadowDialog.getLatestDialog();
        assertEquals("立即充值", tips.confirmButton.getText().toString());
        tap(tips.confirmButton);
        // Accepting the recharge saves the movie id 5 under page_source_id in SPUtils. The movie
        // stays unbought, with is_buy 0.
        assertEquals("5", SPUtils.getInstance().getString("page_source_id"));
        assertEquals(0, likes.adapter.getData().get(0).getIs_buy());

        MoneyApi.Ledger ledger = MoneyApi.ledger(AppTestSupport.backend(), AppTestSupport.backend().usersById.get(user));
        // With 15 gold the purchase goes through and 5 gold is left, so this movie costs 10 here.
        ledger.gold = 15;
        Videos.tapInRow(rows, 0, R.id.tv_buy);
        tap(((ConfirmDialog) ShadowDialog.getLatestDialog()).confirmButton);
        AppTestSupport.await(() -> "购买成功,开始下载".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, likes.adapter.getData().get(0).getIs_buy());
        assertEquals(5, ledger.gold);
        assertTrue(Videos.api().bought.get(user).contains("5"));
        // the download is of the play address that the stand-in serves
        assertEquals("影片5", new String(new java.net.URL(likes.adapter.getData().get(0).getPlay_url()).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The function page (the mine tab's last row): search, a keyword, a tag on the search page, stars, producers, the tag picker and its results, a guest's collections, the downloads. */
    @Test
    public void functionPageShortcutsOpenTheirPages() throws Exception {
        AppTestSupport.backend();
        // MainActivity is built directly. Tapping tab_mine and draining the looper shows
        // MineFragment at fragments[2], whose row 3 opens the function page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        ShadowLooper.idleMainLooper();
        Videos.tapInRow(((MineFragment) main.fragments[2]).getView().findViewById(R.id.recyclerView), 3, R.id.tv_title);
        FunctionActivity page = Robolectric.buildActivity(FunctionActivity.class, AppTestSupport.awaitStartedActivity()).setup().get();
        // The keyword and tag lists load asynchronously. Their rows are tapped only after both
        // have arrived.
        AppTestSupport.await(() -> page.keyWordsList != null && page.videoTagList != null);
        tap(page.findViewById(R.id.rltSearch));
        assertEquals(SearchActivity.class.getName(), started(page));
        // The first keyword row starts SearchActivity with 林远 as its keyword extra. The search for
        // it then returns twelve movies.
        Videos.tapInRow(page.findViewById(R.id.rv_keywords), 0, R.id.tv_filter);
        Intent words = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals("林远", words.getStringExtra("keyword"));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, words).setup().get();
        AppTestSupport.await(() -> search.adapter.getData().size() == 12);
        // Tag row 1 puts 喜剧 in the search box and searches again, which returns six movies.
        Videos.tapInRow(search.findViewById(R.id.rv_tags), 1, R.id.tv_filter);
        assertEquals("喜剧", search.searchInput.getText().toString());
        AppTestSupport.await(() -> search.adapter.getData().size() == 6);
        // The stars shortcut's intent is read with awaitStartedActivity, while the producers
        // shortcut's intent is taken from the page's shadow by started.
        tap(page.findViewById(R.id.lltStars));
        assertEquals(StarListActivity.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());
        tap(page.findViewById(R.id.lltProducer));
        assertEquals(ProductListActivity.class.getName(), started(page));
        // Collections need a signed-in user, so as a guest this tap starts the login target.
        tap(page.findViewById(R.id.lltMyCollections));
        assertEquals(AppTestSupport.LoginTarget.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());
        // A one-byte m5.mp4 in the public Movies folder gives the downloads screen one entry.
        // Tapping that entry starts an activity with the file name as its title extra.
        java.io.File folder = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MOVIES);
        folder.mkdirs();
        java.nio.file.Files.write(new java.io.File(folder, "m5.mp4").toPath(), new byte[1]);
        tap(page.findViewById(R.id.lltMyDownloads));
        com.ralrenia.cache.ui.page.mine.MyMovieCacheActivity downloads = Robolectric.buildActivity(com.ralrenia.cache.ui.page.mine.MyMovieCacheActivity.class,
                AppTestSupport.awaitStartedActivity()).setup().get();
        Videos.tapInRow(downloads.list, 0, R.id.tv_title);
        assertEquals("m5.mp4", Shadows.shadowOf(downloads).getNextStartedActivity().getStringExtra("title"));

        // The tag picker is a dialog fragment added under the tag "tag". Choosing its row at
        // position 2 and committing starts TagResultActivity titled 喜剧, with six movies.
        tap(page.findViewById(R.id.lltTags));
        TagSelectDialog tags = (TagSelectDialog) page.getSupportFragmentManager().findFragmentByTag("tag");
        assertNotNull(tags);
        AppTestSupport.await(() -> tags.adapter != null && tags.adapter.getData().size() > 2);
        RecyclerView list = tags.getView().findViewById(R.id.recyclerView);
        // The dialog's list is laid out by hand so that position 2 has a view holder to tap.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        tap(list.findViewHolderForAdapterPosition(2).itemView);
        tap(tags.getView().findViewById(R.id.btnCommit));
        Intent result = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(TagResultActivity.class.getName(), result.getComponent().getClassName());
        TagResultActivity movies = Robolectric.buildActivity(TagResultActivity.class, result).setup().get();
        assertEquals("喜剧", movies.getTitleText().getText().toString());
        AppTestSupport.await(() -> movies.adapter.getData().size() == 6);
    }

    /** The producer page's "more" lists all its movies; a card opens the movie. */
    @Test
    public void producerMoreListsAllItsMovies() throws Exception {
        // The extras give producer id 1, the title the list page must show, and a count of 12,
        // matching the twelve movies the list then loads.
        ProductDetailActivity detail = Videos.open("/producer/producerDetail", "id", "1", "title", "星河影业", "videos", "12", "isSub", 0);
        tap(detail.findViewById(R.id.tv_more));
        Intent intent = AppTestSupport.awaitStartedActivity();
        ProducerMovieListActivity page = Robolectric.buildActivity(ProducerMovieListActivity.class, intent).setup().get();
        assertEquals("星河影业", page.getTitleText().getText().toString());
        AppTestSupport.await(() -> page.adapter.getData().size() == 12);
        // The item listener is called directly with a null view for position 0. The movie page
        // must receive that row's id as its movieId extra.
        page.adapter.getOnItemClickListener().onItemClick(page.adapter, null, 0);
        Intent movie = AppTestSupport.awaitStartedActivity();
        assertEquals(MoviesDetailActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals(page.adapter.getData().get(0).getId(), movie.getStringExtra("movieId"));
    }

    /** The mine tab's "订阅与关注" row: the subscribed producers' movies and the followed authors, a tab each. */
    @Test
    public void mineOpensSubscriptionsAndFollowedAuthors() throws Exception {
        String user = Videos.login();
        // Seeds one subscribed producer, id 2, and one followed author, a1. The subscriptions tab
        // should then list that producer's twelve movies, and the authors tab one author.
        Videos.api().producerSubscriptions.put(user, new HashSet<>(List.of("2")));
        Videos.api().follows.put(user, new HashSet<>(List.of("a1")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        ShadowLooper.idleMainLooper();
        // Row 4 of the mine list is the 订阅与关注 entry.
        Videos.tapInRow(((MineFragment) main.fragments[2]).getView().findViewById(R.id.recyclerView), 4, R.id.tv_title);
        MyFollowActivity page = Robolectric.buildActivity(MyFollowActivity.class, AppTestSupport.awaitStartedActivity()).setup().get();
        assertEquals("订阅与关注", page.getTitleText().getText().toString());
        SubscriptionFragment movies = (SubscriptionFragment) page.fragments.get(0);
        FollowVideoAuthorFragment authors = (FollowVideoAuthorFragment) page.fragments.get(1);
        // The two tabs load separately. The wait ends only when both adapters exist and hold the
        // expected counts.
        AppTestSupport.await(() -> movies.adapter != null && movies.adapter.getData().size() == 12
                && authors.adapter != null && authors.adapter.getData().size() == 1);
    }
}
