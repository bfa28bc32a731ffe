/*
 * Tests the short-video tab's comment-list dialog and its input dialog. Before each test, user 601
 * is signed in and the short-video tab is selected on a fresh main activity. Comments come from
 * the backend's dialog API in pages of twenty, newest first. The tests trace load-more up to a
 * short page, retry after a refused page, posting a comment, and refusing empty or blank text.
 */
package com.ralrenia.cache.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.ui.page.main.MainActivity;
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.DialogApi;
import ui.dialog.CommentDialog;
import ui.dialog.CommentInputDialog;

@RunWith(RobolectricTestRunner.class)
public class CommentListTest {
    private DialogApi dialogs;
    private MainActivity main;

    @After
    public void signOut() {
        PlayerApplication.clearUserInfo();
    }

    @Before
    public void setUp() throws Exception {
        dialogs = DialogTestSupport.dialogs();
        DialogTestSupport.signIn("601", "小明");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // fragments[1] is cast to ShortVideoFragment below, so the short-video tab is selected
        // first.
        main.findViewById(R.id.tab_short_video).performClick();
    }

    /**
     * Opens the comments the same way a row's count does, then waits for the commentDialog tag,
     * because the dialog is not added at once.
     */
    private CommentDialog open(String videoId, String count) {
        ((ShortVideoFragment) main.fragments[1]).showComments(videoId, count);
        AppTestSupport.await(() -> main.fragments[1].getChildFragmentManager().findFragmentByTag("commentDialog") != null);
        return (CommentDialog) main.fragments[1].getChildFragmentManager().findFragmentByTag("commentDialog");
    }

    /** The tab lists the short videos and a row's count opens their comments; an empty list's retry (ScreenClicks 28) loads page 1 again. */
    @Test
    public void theTabListsTheVideosACountOpensTheirCommentsAndAnEmptyListRetries() {
        ShortVideoFragment tab = (ShortVideoFragment) main.fragments[1];
        AppTestSupport.await(() -> tab.adapter.getData().size() == 3);
        int comments = dialogs.shortComments.get("sv1").size();
        // Measuring and laying out at a fixed 1080x1920 makes the RecyclerView bind rows, so their
        // view holders can be found and clicked.
        tab.getRecyclerView().measure(0, 0);
        tab.getRecyclerView().layout(0, 0, 1080, 1920);
        View count = tab.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_comment);
        assertEquals(String.valueOf(comments), ((android.widget.TextView) count).getText().toString());
        count.performClick();
        AppTestSupport.await(() -> tab.getChildFragmentManager().findFragmentByTag("commentDialog") != null);
        CommentDialog dialog = (CommentDialog) tab.getChildFragmentManager().findFragmentByTag("commentDialog");
        AppTestSupport.await(() -> dialog.adapter != null && dialog.adapter.getData().size() == comments);

        // The videos are set aside and cleared, and page is forced to 2, so the refresh must show
        // an empty list. Tapping the empty view's first child must then load page 1 again and
        // restore the three videos.
        java.util.List<com.google.gson.JsonObject> videos = new java.util.ArrayList<>(dialogs.shortVideos);
        dialogs.shortVideos.clear();
        tab.page = 2;
        tab.onRefresh(tab.getSmartRefresh());
        AppTestSupport.await(() -> tab.adapter.getData().isEmpty());
        dialogs.shortVideos.addAll(videos);
        tab.getRecyclerView().measure(0, 0);
        tab.getRecyclerView().layout(0, 0, 1080, 1920);
        ((android.view.ViewGroup) tab.getRecyclerView().findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
        AppTestSupport.await(() -> tab.adapter.getData().size() == 3);
        assertEquals(1, tab.page);
    }

    @Test
    public void listLoadsTwentyNewestFirstThenLoadsMoreUntilAShortPage() {
        // 25 comments make a full first page of 20 and a second page of 5; since the list is
        // newest first, 评论25 heads it and 评论1 ends it.
        for (int i = 1; i <= 25; i++) dialogs.addShortComment("lv1", "9", "路人", "", "评论" + i);
        CommentDialog dialog = open("lv1", "0");
        AppTestSupport.await(() -> dialog.adapter.getData().size() == 20);
        assertEquals("25条评论", dialog.titleView.getText().toString());
        assertEquals("评论25", dialog.adapter.getData().get(0).getContent());
        assertEquals(View.GONE, dialog.loadingBar.getVisibility());

        // While getComments fails, page stays 1, so the next load-more asks for the second page
        // rather than a third.
        DialogTestSupport.refusing("/api/app/getComments", () -> {
            assertTrue(dialog.refreshLayout.autoLoadMore());
            AppTestSupport.await(() -> !dialog.refreshLayout.isLoading());
            assertEquals("a failed page is asked again", 1, dialog.page);
        });
        assertTrue(dialog.refreshLayout.autoLoadMore());
        AppTestSupport.await(() -> dialog.adapter.getData().size() == 25);
        assertEquals("评论1", dialog.adapter.getData().get(24).getContent());
        assertEquals("a recreated view lists them all", 25, dialog.comments.size());
        assertEquals(2, dialog.page);
        // The second page brought 5 comments, fewer than 20, and that ends load-more, so
        // autoLoadMore now returns false.
        assertFalse("a short page ends loading more", dialog.refreshLayout.autoLoadMore());
    }

    @Test
    public void writingACommentStoresItAndPutsItOnTopWithTheCountUp() throws Exception {
        // 21 comments need two pages, so load-more brings all 21 into the list before the new
        // comment is written.
        for (int i = 1; i <= 21; i++) dialogs.addShortComment("wv1", "9", "路人", "", "旧" + i);
        CommentDialog dialog = open("wv1", "21");
        AppTestSupport.await(() -> dialog.adapter.getData().size() == 20);
        dialog.refreshLayout.autoLoadMore();
        AppTestSupport.await(() -> dialog.adapter.getData().size() == 21);

        dialog.inputView.performClick();
        AppTestSupport.await(() -> dialog.getChildFragmentManager().findFragmentByTag("commentInput") != null);
        CommentInputDialog input = (CommentInputDialog) dialog.getChildFragmentManager().findFragmentByTag("commentInput");
        AppTestSupport.await(() -> input.inputEdit != null);
        // The surrounding spaces check that the stored content is trimmed.
        input.inputEdit.setText("  说得好  ");
        Thread.sleep(1100); // canSubmit() lets one send through a second
        input.inputEdit.onEditorAction(EditorInfo.IME_ACTION_SEND);

        AppTestSupport.await(() -> dialogs.shortComments.get("wv1").size() == 22);
        assertEquals("说得好", dialogs.shortComments.get("wv1").get(0).content);
        assertEquals("小明", dialogs.shortComments.get("wv1").get(0).nick_name);
        // After the send, the list is back to a single page of 20, with the new comment first and
        // the title counting 22.
        AppTestSupport.await(() -> dialog.adapter.getData().size() == 20 && "22条评论".equals(dialog.titleView.getText().toString()));
        assertEquals("after sending, page 1 is reloaded", 1, dialog.page);
        assertEquals("说得好", dialog.adapter.getData().get(0).getContent());
        // The input dialog is dismissed after a send; it may still be mid-removal or already
        // detached.
        assertTrue(input.isRemoving() || !input.isAdded());
    }

    @Test
    public void anEmptyOrBlankCommentIsNotSent() throws Exception {
        CommentDialog dialog = open("ev1", "0");
        // fetched marks the first load as done, so the title is read only after the empty response
        // has come back.
        AppTestSupport.await(() -> dialog.fetched);
        assertEquals("0条评论", dialog.titleView.getText().toString());
        dialog.inputView.performClick();
        AppTestSupport.await(() -> dialog.getChildFragmentManager().findFragmentByTag("commentInput") != null);
        CommentInputDialog input = (CommentInputDialog) dialog.getChildFragmentManager().findFragmentByTag("commentInput");
        AppTestSupport.await(() -> input.inputEdit != null);
        EditText edit = input.inputEdit;
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // Waiting over a second lets canSubmit accept the next send, so the blank text reaches the
        // length check instead.
        Thread.sleep(1100);
        edit.setText("   ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入1-200字符", ShadowToast.getTextOfLatestToast());
        DialogTestSupport.settle();
        // No list was ever created for ev1, so neither send reached the backend.
        assertTrue(!dialogs.shortComments.containsKey("ev1"));
    }
}
