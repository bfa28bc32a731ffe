/*
 * Sends a reply to a comment from the reply box of CommentDetailDialog when the keyboard's send
 * action or an Enter key-down arrives. A user who needs to log in is sent to the login route, and
 * empty text gives a toast. Otherwise the reply is reported to StatisticsPresenter and posted
 * through ApiClient.replyComment. That request is bound to the host activity's lifecycle, and
 * CommentPostCallback handles its result.
 */
package ui.dialog;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.StatisticsBean;
import com.ralrenia.cache.presenter.StatisticsPresenter;
import com.ralrenia.cache.utils.SingleToast;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import api.ApiClient;
import app.listener.RxLifecycleHelper;
import io.reactivex.Observable;
import router.RouterNavigator;

public final class CommentEditorActionListener implements TextView.OnEditorActionListener {
    public final CommentDetailDialog commentDialog;

    public CommentEditorActionListener(CommentDetailDialog commentDialog) {
        this.commentDialog = commentDialog;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {

        // Either IME_ACTION_SEND or an Enter key down qualifies. A null event with any other
        // action is ignored and returns false.
        if (actionId != EditorInfo.IME_ACTION_SEND && (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_DOWN)) {
            // Returning false leaves the event to the text view's default handling.
            return false;
        } else {
            if (PlayerApplication.instance.needLogin()) {
                RouterNavigator.navigate("/app/login");
            } else {
                String text = commentDialog.replyInput.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    SingleToast.show(commentDialog.context, commentDialog.getString(R.string.edit_empty_tips));
                } else {
                    StatisticsPresenter.INSTANCE.report(StatisticsBean.Companion.commentVideo(commentDialog.videoId, text).toJson());
                    // The comment id is turned into a string by concatenation with an empty
                    // literal, so an id of 42 is sent as "42".
                    Observable<BaseEntity<Object>> request = ApiClient.getInstance().replyComment(commentDialog.videoId, commentDialog.comment.getId() + "", text);
                    // The dialog's context must be an RxAppCompatActivity, or this cast throws
                    // ClassCastException.
                    RxAppCompatActivity activity = (RxAppCompatActivity) commentDialog.context;
                    RxLifecycleHelper.bind(activity, request).subscribe(new CommentPostCallback(commentDialog, activity, text));

                }
            }
            // True is returned for every qualifying action, even when the login redirect or the
            // empty-text toast took the place of sending.
            return true;
        }
    }
}
