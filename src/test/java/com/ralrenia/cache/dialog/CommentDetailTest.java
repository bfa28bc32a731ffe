/*
 * Drives the comment-detail dialog over a movie comment held by the backend's dialog API. It
 * covers paging replies ten at a time, retrying a failed page, sending a reply, liking the comment
 * and a reply, and refusing empty or guest replies. Before each test, user 602 is signed in and a
 * main activity is built to host the dialog. After each test, the saved user is cleared.
 */
package com.ralrenia.cache.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.gson.Gson;
import com.like.LikeButton;
import com.ralrenia.cache.AppTestSupport;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.MoviesComment;
import com.ralrenia.cache.ui.page.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.DialogApi;
import ui.dialog.CommentDetailDialog;

@RunWith(RobolectricTestRunner.class)
public class CommentDetailTest {
    private DialogApi dialogs;
    private MainActivity main;
    private BackendServer.User user;

    @After
    public void signOut() {
        PlayerApplication.clearUserInfo();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.registerTestRoutes();
        dialogs = DialogTestSupport.dialogs();
        // signIn also puts the user into the backend, whose nick name must then appear on the
        // reply the dialog sends.
        user = DialogTestSupport.signIn("602", "小红");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the detail as the movie's comment list does, with the row the list holds. */
    private CommentDetailDialog open(DialogApi.Comment parent) {
        // The backend's row is round-tripped through Gson into MoviesComment, so the dialog gets
        // the same object shape it would get from a parsed response.
        MoviesComment row = new Gson().fromJson(new Gson().toJson(dialogs.movieComment(parent.id, user)), MoviesComment.class);
        CommentDetailDialog dialog = new CommentDetailDialog(main, row, "m1");
        dialog.show(main.getSupportFragmentManager(), "movieDiscussDialog");
        // Waiting until commentAdapter is set means the dialog's view exists before the test reads
        // its fields.
        AppTestSupport.await(() -> dialog.commentAdapter != null);
        return dialog;
    }

    @Test
    public void repliesPageByTenAndReplyingAddsOneToTheTotal() {
        DialogApi.Comment parent = dialogs.addMovieComment("影迷", "好片");
        // Twelve replies make one full page of ten and a second page of two, which the later
        // load-more brings to 12 in the list.
        for (int i = 1; i <= 12; i++) dialogs.addReply(parent, "9", "路人", "", "回复" + i);
        CommentDetailDialog dialog = open(parent);
        AppTestSupport.await(() -> dialog.commentAdapter.getData().size() == 10);
        assertEquals("相关回复12条", dialog.replyTitleText.getText().toString());
        assertEquals("好片", dialog.contentText.getText().toString());

        // While the replies endpoint fails, a load-more must leave pageIndex at 1, so the next
        // attempt asks for the same page rather than skipping it.
        DialogTestSupport.refusing("/api/app/getCommentReplies", () -> {
            assertTrue(dialog.refreshLayout.autoLoadMore());
            AppTestSupport.await(() -> !dialog.refreshLayout.isLoading());
            assertEquals("a failed page is asked again", 1, dialog.pageIndex);
        });
        dialog.refreshLayout.autoLoadMore();
        AppTestSupport.await(() -> dialog.commentAdapter.getData().size() == 12);
        assertEquals("the total stays, not the page size", "相关回复12条", dialog.replyTitleText.getText().toString());

        dialog.replyInput.setText("我也觉得");
        dialog.replyInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The reply is checked on the backend first; it is appended at index 12, after the twelve
        // existing replies.
        AppTestSupport.await(() -> parent.replies.size() == 13);
        assertEquals("小红", parent.replies.get(12).nick_name);
        AppTestSupport.await(() -> "相关回复13条".equals(dialog.replyTitleText.getText().toString()));
        assertEquals("", dialog.replyInput.getText().toString());
        assertEquals(1, dialog.pageIndex);
        // The last report the backend recorded must carry the sent reply text.
        assertTrue(dialogs.reports.get(dialogs.reports.size() - 1).contains("我也觉得"));
    }

    @Test
    public void likingTheCommentAndAReplyTogglesThemOnTheServer() {
        DialogApi.Comment parent = dialogs.addMovieComment("影迷", "好片");
        // Setting up_num to 4 seeds the like count, so the first click shows 4 going to 5 and the
        // second shows 5 back to 4.
        parent.up_num = 4;
        dialogs.addReply(parent, "9", "路人", "", "回复");
        CommentDetailDialog dialog = open(parent);
        AppTestSupport.await(() -> dialog.commentAdapter.getData().size() == 1);
        assertEquals("4", dialog.replyCountText.getText().toString());

        dialog.likeImage.performClick();
        AppTestSupport.await(() -> "5".equals(dialog.replyCountText.getText().toString()));
        assertTrue(parent.likedBy.contains("602"));
        assertEquals(1, dialog.comment.getIs_up());
        dialog.likeImage.performClick();
        AppTestSupport.await(() -> "4".equals(dialog.replyCountText.getText().toString()));
        assertFalse(parent.likedBy.contains("602"));

        // The heart sits in the first reply's row; clicking it toggles that reply's likes on the
        // backend, not the parent comment's.
        LikeButton heart = dialog.commentList.findViewHolderForAdapterPosition(0).itemView.findViewById(com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R.id.like_button);
        heart.performClick();
        AppTestSupport.await(() -> parent.replies.get(0).likedBy.contains("602"));
        assertTrue(heart.isLiked());
    }

    @Test
    public void anEmptyReplyIsRefusedAndAGuestIsSentToLogin() {
        DialogApi.Comment parent = dialogs.addMovieComment("影迷", "好片");
        CommentDetailDialog dialog = open(parent);
        // With no replies the list is hidden, which also shows that the dialog's first load has
        // finished.
        AppTestSupport.await(() -> dialog.commentList.getVisibility() == View.GONE);
        dialog.replyInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        PlayerApplication.clearUserInfo();
        // As a guest, touching the input starts the login screen, and so does sending. settle then
        // gives any request time to arrive, so the still-empty replies prove nothing was posted.
        dialog.replyInput.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(AppTestSupport.LoginTarget.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());
        dialog.replyInput.setText("游客回复");
        dialog.replyInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(AppTestSupport.LoginTarget.class.getName(), AppTestSupport.awaitStartedActivity().getComponent().getClassName());
        DialogTestSupport.settle();
        assertTrue(parent.replies.isEmpty());
    }
}
