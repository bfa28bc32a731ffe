/*
 * Robolectric tests of a movie's detail page and of the followed-authors list, checking both the
 * views and the state held by the test API and by DialogApi. The @Before step registers the routes
 * and logs out. Several tests tap first as a guest to see the redirect to login, then log in and
 * repeat the tap. Videos.pastFastClick is called before clicks that follow closely on earlier
 * ones. The label helper lays out a list before reading a row's button text.
 */
package com.ralrenia.cache.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.like.LikeButton;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.MoviesComment;
import com.ralrenia.cache.ui.fragment.FollowVideoAuthorFragment;
import com.ralrenia.cache.ui.fragment.VideoDiscussFragment;
import com.ralrenia.cache.ui.fragment.VideoIntroFragment;
import com.ralrenia.cache.ui.page.main.MoviesDetailActivity;

import backend.DialogApi;
import com.ralrenia.cache.ui.page.main.TagFilterActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import ui.dialog.CommentDetailDialog;
import ui.dialog.FolderDialog;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailTest {
    @Before
    public void routes() throws Exception {
        AppTestSupport.registerTestRoutes();
        PlayerApplication.clearUserInfo();
    }

    /**
     * The list is measured and laid out at 1080 by 1920 so that it binds view holders. Without
     * this, findViewHolderForAdapterPosition can return null for a list that has not been drawn.
     */
    private static String label(RecyclerView rows, int position) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btnAction)).getText().toString();
    }

    @Test
    public void followedAuthorsUnfollowAndFollowAgain() throws Exception {
        String user = Videos.login();
        // The two followed author ids are seeded after login, under that user's id.
        Videos.api().follows.put(user, new HashSet<>(List.of("a1", "a2")));
        FollowVideoAuthorFragment fragment = Videos.show(new FollowVideoAuthorFragment());
        AppTestSupport.await(() -> fragment.adapter.getData().size() == 2);
        RecyclerView rows = fragment.getView().findViewById(R.id.recyclerView);
        Videos.tapInRow(rows, 0, R.id.btnAction);
        // The first tap unfollows: the row's attention flag clears and "a1" leaves the API set.
        // The second tap follows again.
        AppTestSupport.await(() -> !fragment.adapter.getData().get(0).getAttention());
        assertFalse(Videos.api().follows.get(user).contains("a1"));
        Videos.tapInRow(rows, 0, R.id.btnAction);
        AppTestSupport.await(() -> fragment.adapter.getData().get(0).getAttention());
        assertTrue(Videos.api().follows.get(user).contains("a1"));
        assertEquals("已关注", label(rows, 0));
    }

    @Test
    public void movieIntroFollowsItsActorAfterLogin() throws Exception {
        // The page is opened as a guest, so following an actor redirects to login.
        MoviesDetailActivity activity = Videos.open("/movie/player", "movieId", "1");
        VideoIntroFragment intro = (VideoIntroFragment) activity.fragments.get(0);
        AppTestSupport.await(() -> intro.actorAdapter.getData().size() == 1);
        assertEquals("影片1", ((TextView) intro.getView().findViewById(R.id.tv_title)).getText().toString());
        RecyclerView actors = intro.getView().findViewById(R.id.recyclerView);
        Videos.tapInRow(actors, 0, R.id.btnAction);
        assertEquals(AppTestSupport.LoginTarget.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());

        String user = Videos.login();
        Videos.tapInRow(actors, 0, R.id.btnAction);
        // After login the same tap subscribes the actor: the row flag becomes 1 and actor "1"
        // joins the user's star subscriptions.
        AppTestSupport.await(() -> intro.actorAdapter.getData().get(0).getIs_subscrib() == 1);
        assertTrue(Videos.api().starSubscriptions.get(user).contains("1"));
        assertEquals("已订阅", label(actors, 0));
    }

    @Test
    public void discussionSortsHotOrNewAndLikesAComment() throws Exception {
        MoviesDetailActivity activity = Videos.open("/movie/player", "movieId", "1");
        VideoDiscussFragment discuss = (VideoDiscussFragment) activity.fragments.get(1);
        AppTestSupport.await(() -> discuss.adapter != null && discuss.adapter.getData().size() == 4);
        // The default hot order is 3, 1, 4, 2. After switching to newest, the order is 4, 3, 2, 1.
        assertEquals(List.of("第3条评论", "第1条评论", "第4条评论", "第2条评论"), discuss.adapter.getData().stream().map(MoviesComment::getContent).collect(Collectors.toList()));
        // Waits out the fast-click guard, so that checking the radio button is not ignored as a
        // repeat click.
        Videos.pastFastClick();
        ((RadioButton) discuss.getView().findViewById(R.id.rb_new)).setChecked(true);
        AppTestSupport.await(() -> "第4条评论".equals(discuss.adapter.getData().get(0).getContent()));
        assertEquals(List.of("第4条评论", "第3条评论", "第2条评论", "第1条评论"), discuss.adapter.getData().stream().map(MoviesComment::getContent).collect(Collectors.toList()));

        RecyclerView rows = discuss.getView().findViewById(R.id.recyclerView);
        // A guest's like on a comment opens login and leaves the button unliked.
        Videos.tapInRow(rows, 0, R.id.like_button);
        assertEquals(AppTestSupport.LoginTarget.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());
        assertFalse(((LikeButton) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.like_button)).isLiked());

        String user = Videos.login();
        Videos.tapInRow(rows, 0, R.id.like_button);
        AppTestSupport.await(() -> discuss.adapter.getData().get(0).getIs_up() == 1);
        // After login, liking the top comment sets is_up to 1 and its up_num to 4.
        assertEquals(4, discuss.adapter.getData().get(0).getUp_num());
        DialogApi dialogs = DialogApi.of(AppTestSupport.backend());
        // DialogApi keys its comments by integer id, so the row's string id is converted before
        // the lookup.
        assertTrue(dialogs.comments.get(Integer.valueOf(discuss.adapter.getData().get(0).getId())).likedBy.contains(user));
        // The looper is idled so that likeEnabled is set again after the like request completes.
        ShadowLooper.idleMainLooper();
        assertTrue(discuss.adapter.likeEnabled);
        // DiscussItemClickListener: the reply icon opens the comment with its replies
        Videos.tapInRow(rows, 1, R.id.iv_reply);
        CommentDetailDialog detail = (CommentDetailDialog) discuss.getChildFragmentManager().findFragmentByTag("movieDiscussDialog");
        AppTestSupport.await(() -> detail.commentAdapter != null && detail.commentAdapter.getData().size() == 2);
        assertEquals("同感", detail.commentAdapter.getData().get(0).getContent());
    }

    /** The intro: the page's title, collecting into a folder, and a tag that opens its movies (SwitchItemClickListener 0). */
    @Test
    public void movieIntroTitlesThePageCollectsAndOpensATag() throws Exception {
        String user = Videos.login();
        DialogApi.Folder folder = new DialogApi.Folder();
        folder.id = "f1";
        // Folder "f1" is seeded for the logged-in user before the page opens, so the collect
        // dialog lists it.
        DialogApi.of(AppTestSupport.backend()).folders.put(user, new java.util.ArrayList<>(List.of(folder)));
        MoviesDetailActivity activity = Videos.open("/movie/player", "movieId", "1");
        VideoIntroFragment intro = (VideoIntroFragment) activity.fragments.get(0);
        AppTestSupport.await(() -> intro.tagAdapter.getData().size() == 1);
        assertEquals("影片1", activity.getTitleText().getText().toString());
        Videos.pastFastClick();
        intro.getView().findViewById(R.id.tv_collect).performClick();
        ShadowLooper.idleMainLooper();
        // The folder dialog is a child of the intro fragment. Tapping its only row adds movie "1"
        // to that folder's videos.
        FolderDialog dialog = (FolderDialog) intro.getChildFragmentManager().findFragmentByTag("folderDialog");
        AppTestSupport.await(() -> dialog.folderAdapter != null && dialog.folderAdapter.getData().size() == 1);
        Videos.tapInRow(dialog.folderList, 0, android.view.View.NO_ID);
        AppTestSupport.await(() -> folder.videos.contains("1"));
        // The only tag opens TagFilterActivity with the tag's name as its extra.
        Videos.tapInRow(intro.getView().findViewById(R.id.rv_tags), 0, R.id.tv_filter);
        android.content.Intent tag = AppTestSupport.awaitStartedActivity();
        assertEquals(TagFilterActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("喜剧", tag.getStringExtra("tag"));
    }
}
