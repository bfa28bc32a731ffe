/*
 * ApiObserver for a posted comment. On success it shows a toast, posts a SendCommentEvent on the
 * default EventBus with the sent text, and dismisses the input dialog.
 */
package ui.dialog;

import android.app.Activity;

import com.player.app.R;
import com.ralrenia.cache.dc.SendCommentEvent;
import com.ralrenia.cache.utils.SingleToast;

import org.greenrobot.eventbus.EventBus;

import api.ApiObserver;

/**
 * A comment was posted: tells the comment list, which shows it at the top, and closes the input.
 */
public final class CommentSendCallback extends ApiObserver<Object> {
    public final CommentInputDialog dialog;
    public final String content;

    public CommentSendCallback(CommentInputDialog dialog, Activity activity, String content) {
        super(activity, true);
        this.dialog = dialog;
        this.content = content;
    }

    @Override
    public void onHandleSuccess(Object data) {
        SingleToast.show(CommentInputDialog.getDialogContext(dialog), CommentInputDialog.getDialogContext(dialog).getString(R.string.comment_success));
        // The event carries the text kept from the constructor; the server's data is not used.
        EventBus.getDefault().post(new SendCommentEvent(content));
        dialog.dismiss();
    }
}
