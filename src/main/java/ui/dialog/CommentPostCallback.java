/*
 * Handles a successful reply post for a CommentDetailDialog. It clears the input, shows the new
 * reply locally, raises the comment's reply count and broadcasts it, then reloads the first page.
 */
package ui.dialog;

import android.app.Activity;
import android.view.View;

import com.player.app.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.MoviesComment;
import com.ralrenia.cache.bean.VideoReplyEvent;
import com.ralrenia.cache.utils.SingleToast;

import api.ApiObserver;
import org.greenrobot.eventbus.EventBus;

public final class CommentPostCallback extends ApiObserver<Object> {
    public final CommentDetailDialog dialog;
    public final String content;

    public CommentPostCallback(CommentDetailDialog dialog, Activity activity, String content) {
        super(activity, true);
        this.dialog = dialog;
        this.content = content;
    }

    @Override
    public final void onHandleSuccess(Object body) {
        SingleToast.show(PlayerApplication.instance, dialog.context.getString(R.string.comment_success));
        dialog.replyInput.setText("");
        // Resetting to page 1 makes the final loadReplies call replace the adapter data through
        // setNewData, so the locally added entry gives way to the server list.
        dialog.pageIndex = 1;
        dialog.commentAdapter.addData(new MoviesComment(content));
        dialog.commentList.setVisibility(View.VISIBLE);
        // The count is raised before the event is posted, so VideoReplyEvent carries the new
        // total: 4 becomes 5.
        dialog.comment.setReplys_num(dialog.comment.getReplys_num() + 1);
        EventBus.getDefault().post(new VideoReplyEvent(dialog.comment.getId(), dialog.comment.getReplys_num()));
        dialog.loadReplies();
    }
}
