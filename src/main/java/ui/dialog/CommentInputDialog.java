/*
 * A bottom-anchored one-line input dialog for posting a comment on a video, with a targetId passed
 * along with the post. Once the activity is created it finds the input, opens the soft keyboard
 * and routes editor actions through an EditorActionDispatcher of type 0, which calls the static
 * sendComment. That method checks AppState.canSubmit and rejects empty or blank text with toasts.
 * It then hides the keyboard and posts the trimmed text through ApiClient.postComment, bound to
 * the host activity's lifecycle, and CommentSendCallback handles the result.
 */
package ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.dialog.base.BaseDialog;
import com.ralrenia.cache.utils.SingleToast;
import com.blankj.utilcode.util.KeyboardUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import api.ApiClient;
import app.listener.RxLifecycleHelper;
import display.DisplayUtils;
import io.reactivex.Observable;
import state.AppState;

public final class CommentInputDialog extends BaseDialog {

    public final String videoId;
    public final String targetId;
    /**
     * Set in onActivityCreated; sendComment reads it, so it needs the view to be built first.
     */
    public EditText inputEdit;


    @Override
    public final int getDialogStyle() {
        return R.style.inputDialog;
    }

    @Override
    public final boolean canCancel() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_video_input;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inputEdit = mRootView.findViewById(R.id.input);
        KeyboardUtils.showSoftInput(inputEdit);
        inputEdit.setOnEditorActionListener(new EditorActionDispatcher(0, this));

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The window spans the screen width and is 48 dp tall, converted to pixels for the current
        // density.
        layoutParams.height = DisplayUtils.dp2px(mContext, 48);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }



    /**
     * Returns true for the send action whether or not a request went out; any other action returns
     * false.
     */
    public static boolean sendComment(CommentInputDialog dialog, int actionId) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {

            // When canSubmit is false the action is still consumed, with no toast.
            if (AppState.canSubmit()) {
                if (TextUtils.isEmpty(dialog.inputEdit.getText().toString())) {
                    SingleToast.show(dialog.mContext, dialog.getString(R.string.input_comment_content_tips));
                } else {
                    // The first check sees the raw text and this one the trimmed text, so input of
                    // only spaces passes the first check and is caught here.
                    String comment = dialog.inputEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(comment)) {
                        SingleToast.show(dialog.mContext, "请输入1-200字符");
                    } else {
                        KeyboardUtils.hideSoftInput(dialog.inputEdit);
                        // 评论
                        Observable<BaseEntity<Object>> call = ApiClient.getInstance().postComment(dialog.videoId, dialog.targetId, comment);

                        // mContext must be an RxAppCompatActivity for this cast to hold.
                        RxLifecycleHelper.bind((RxAppCompatActivity) dialog.mContext, call)
                                .subscribe(new CommentSendCallback(dialog, dialog.getActivity(), comment));


                    }

                }
            }
            return true;
        }
        return false;
    }

    public CommentInputDialog(String videoId, String targetId) {
        super();
        this.videoId = videoId;
        this.targetId = targetId;
    }

    public static Context getDialogContext(CommentInputDialog dialog) {
        return dialog.mContext;
    }

}
