/*
 * Robolectric tests that drive the liked-videos page and the home modules through their real
 * activities and fragments, checking the results in the in-memory API returned by Videos.api().
 * The @Before step registers the test routes, logs everyone out and turns the mobile-data consent
 * off. Each test then follows the same order: log in, seed that user's likes, open the page, wait
 * for the adapter to fill, and tap views inside rows with Videos.tapInRow. Seeding has to come
 * after login because the like sets are keyed by the returned user id. It also has to come before
 * opening, so that the first load already sees the seeded likes.
 */
package com.ralrenia.cache.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.like.LikeButton;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.ui.fragment.LikeFragment;
import com.ralrenia.cache.ui.fragment.home.more.HomeMoreTwoFragment;
import com.ralrenia.cache.ui.page.like.MyLikeActivity;
import com.ralrenia.cache.ui.page.main.HomeMoreActivity;
import com.ralrenia.cache.ui.widget.CoverVideoPlayer;
import com.ralrenia.cache.utils.KV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;

import router.RouterNavigator;

@RunWith(RobolectricTestRunner.class)
public class LikeTest {
    @Before
    public void routes() throws Exception {
        AppTestSupport.registerTestRoutes();
        PlayerApplication.clearUserInfo();
        // Starting with the consent off makes the first play on mobile data show the confirmation
        // dialog, which aMobileData test relies on.
        KV.put(false, "isUseMobileNet");
    }

    /**
     * Returns the fragment of the only tab once its adapter exists and holds exactly two rows.
     * Callers must seed exactly two liked ids first, otherwise this wait can never succeed.
     */
    private static LikeFragment likes(MyLikeActivity activity) {
        LikeFragment fragment = (LikeFragment) activity.fragments.get(0);
        // The adapter is created asynchronously, so the null check must come before getData() is
        // read.
        AppTestSupport.await(() -> fragment.adapter != null && fragment.adapter.getData().size() == 2);
        return fragment;
    }

    @Test
    public void myLikedVideosListTheLikesAndALikeCountsOnce() throws Exception {
        String user = Videos.login();
        // The set is keyed by the id that login returned, so this line must run after login.
        Videos.api().likes.put(user, new HashSet<>(List.of("3", "5")));
        MyLikeActivity activity = Videos.open("/my/myMovieLike");
        assertEquals("点赞视频", activity.getTitleText().getText().toString());
        assertEquals(1, activity.tabLayout.getTabCount());
        LikeFragment fragment = likes(activity);
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // Tapping a row that is already liked must not unlike it: the toast reports it and the
        // button stays in the liked state.
        Videos.tapInRow(rows, 0, R.id.like_button);
        assertEquals("已经点过赞了", ShadowToast.getTextOfLatestToast());
        assertTrue(((LikeButton) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.like_button)).isLiked());

        // the second movie was unliked on its detail page while this list stayed open
        Videos.api().likes.get(user).remove("5");
        // The backend change is mirrored by hand in row 1, and the row is rebound, because the
        // open list is not reloaded here.
        fragment.adapter.getData().get(1).setIs_like(0);
        fragment.adapter.notifyItemChanged(1);
        // The count is captured before the tap, so the assertion checks an increment rather than a
        // fixed value; for example 10 becomes 11.
        int before = fragment.adapter.getData().get(1).getUp_num();
        Videos.tapInRow(rows, 1, R.id.like_button);
        AppTestSupport.await(() -> "点赞成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 1, fragment.adapter.getData().get(1).getUp_num());
        // The like has to reach the API as well as the row, so id "5" is back in the user's set.
        assertTrue(Videos.api().likes.get(user).contains("5"));
    }

    /** ActionClickListener 0 and DispatchClickListener 1: a title opens the movie, a tap on the player plays it. */
    @Test
    public void aLikedMovieTitleOpensItsPageAndItsPlayerPlays() throws Exception {
        String user = Videos.login();
        Videos.api().likes.put(user, new HashSet<>(List.of("3", "5")));
        MyLikeActivity activity = Videos.open("/my/myMovieLike");
        LikeFragment fragment = likes(activity);
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // Tapping the title starts the detail activity, and its movieId extra must equal the row's
        // id.
        Videos.tapInRow(rows, 0, R.id.tv_title);
        android.content.Intent page = AppTestSupport.awaitStartedActivity();
        assertEquals(com.ralrenia.cache.ui.page.main.MoviesDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(fragment.adapter.getData().get(0).getId(), page.getStringExtra("movieId"));
        // A tap on the player itself creates the underlying player without any consent dialog. It
        // is released afterwards to free it.
        Videos.tapInRow(rows, 0, R.id.videoPlayer);
        CoverVideoPlayer player = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.videoPlayer);
        assertNotNull(player.player);
        player.release();
    }

    @Test
    public void aGuestIsSentToLoginAndPlayingOnMobileDataAsksOnceWhenToldSo() throws Exception {
        // Opening the page as a guest is routed to the login target instead of the like page.
        RouterNavigator.navigate("/my/myMovieLike");
        assertEquals(AppTestSupport.LoginTarget.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());

        String user = Videos.login();
        Videos.api().likes.put(user, new HashSet<>(List.of("3", "5")));
        MyLikeActivity activity = Videos.open("/my/myMovieLike");
        likes(activity);
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // With the consent off, the play icon shows a dialog, and the player is still null until
        // the user confirms.
        Videos.tapInRow(rows, 0, R.id.iv_play);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        CoverVideoPlayer player = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.videoPlayer);
        assertEquals(null, player.player);
        ((CheckBox) org.robolectric.Shadows.shadowOf(dialog).getView()).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so that the click handler's queued work runs before the flag
        // and the player are checked.
        ShadowLooper.idleMainLooper();
        assertTrue((Boolean) KV.get(false, "isUseMobileNet"));
        assertNotNull(player.player);

        // Resetting the shadow makes getLatestAlertDialog return null unless a new dialog appears.
        // Row 1 must then play without asking, because the consent is now stored.
        ShadowAlertDialog.reset();
        Videos.tapInRow(rows, 1, R.id.iv_play);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        CoverVideoPlayer second = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.videoPlayer);
        assertNotNull(second.player);
        player.release();
        second.release();
    }

    @Test
    public void homeMoreShowsTheModulesThreeListsNewestFirst() throws Exception {
        AppTestSupport.backend();
        com.ralrenia.cache.ui.page.main.MainActivity main = Robolectric.buildActivity(com.ralrenia.cache.ui.page.main.MainActivity.class).setup().get();
        com.ralrenia.cache.ui.fragment.HomeFragment home = (com.ralrenia.cache.ui.fragment.HomeFragment) main.fragments[0];
        // Three modules are expected from the test backend. btnAction on the first module launches
        // its "more" page.
        AppTestSupport.await(() -> home.adapter.getData().size() == 3);
        Videos.tapInRow(home.getView().findViewById(R.id.recyclerView), 0, R.id.btnAction);
        // The intent is read from the main activity's shadow and replayed into HomeMoreActivity,
        // so the page is built with the same extras.
        Intent intent = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        HomeMoreActivity activity = Robolectric.buildActivity(HomeMoreActivity.class, intent).setup().get();
        assertEquals("电影", activity.getTitleText().getText().toString());
        assertEquals(3, activity.tabLayout.getTabCount());
        HomeMoreTwoFragment recent = (HomeMoreTwoFragment) activity.fragments.get(0);
        // The first tab lists that module's eight movies, newest first, so the highest-numbered
        // title comes first.
        AppTestSupport.await(() -> recent.adapter != null && recent.adapter.getData().size() == 8);
        assertEquals("影片24", recent.adapter.getData().get(0).getTitle());
        assertEquals("电影", recent.statisticsPage);
        // NO_ID taps the row itself, which opens the movie with id "24".
        Videos.tapInRow(recent.getRecyclerView(), 0, android.view.View.NO_ID);
        assertEquals("24", AppTestSupport.awaitStartedActivity().getStringExtra("movieId"));
        // autoLoadMore returns false because the list already holds everything, so no further page
        // is requested.
        assertFalse(recent.getSmartRefresh().autoLoadMore());
    }

    /** ExpandClickListener 1: a module shows its first four movies; "换一换" the next four, then the first again. */
    @Test
    public void homeModuleChangesItsBatch() throws Exception {
        AppTestSupport.backend();
        com.ralrenia.cache.ui.page.main.MainActivity main = Robolectric.buildActivity(com.ralrenia.cache.ui.page.main.MainActivity.class).setup().get();
        com.ralrenia.cache.ui.fragment.HomeFragment home = (com.ralrenia.cache.ui.fragment.HomeFragment) main.fragments[0];
        // Waits both for the three modules and for the first module's batch of four movies, since
        // the batch loads separately from the module list.
        AppTestSupport.await(() -> home.adapter.getData().size() == 3 && home.adapter.getData().get(0).batchAdapter.getData().size() == 4);
        section.DataItemHolder films = home.adapter.getData().get(0);
        String first = films.batchAdapter.getData().get(0).getId();
        Videos.tapInRow(home.getView().findViewById(R.id.recyclerView), 0, R.id.tv_change);
        // Each "换一换" tap advances the module's page counter by one: 3 after the first tap and 4
        // after the second. The batch alternates, so page 4 shows the same first id as the initial
        // batch.
        AppTestSupport.await(() -> films.page == 3);
        assertEquals(4, films.batchAdapter.getData().size());
        assertFalse(first.equals(films.batchAdapter.getData().get(0).getId()));
        Videos.tapInRow(home.getView().findViewById(R.id.recyclerView), 0, R.id.tv_change);
        AppTestSupport.await(() -> films.page == 4);
        assertEquals(first, films.batchAdapter.getData().get(0).getId());
        RecyclerView module = home.getView().findViewById(R.id.recyclerView);
        // This taps row 1 of the module's inner movie list, not of the outer module list, and
        // opens that movie.
        Videos.tapInRow(module.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_movies), 1, android.view.View.NO_ID);
        assertEquals(films.batchAdapter.getData().get(1).getId(), AppTestSupport.awaitStartedActivity().getStringExtra("movieId"));
    }
}
