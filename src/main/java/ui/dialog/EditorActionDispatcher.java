/*
 * An editor-action listener shared by two screens and chosen by actionType. Type 0 forwards to
 * CommentInputDialog.sendComment. Any other value treats target as a SearchActivity and runs a
 * search on the IME search action. The target is cast on each event, so it must be the type that
 * actionType selects.
 */
package ui.dialog;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.ui.page.search.SearchActivity;
import com.ralrenia.cache.utils.SingleToast;

import state.AppState;

public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
    public final int actionType;

    public final Object target;

    public EditorActionDispatcher(int value, Object obj) {
        this.actionType = value;
        this.target = obj;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        switch (this.actionType) {
            case 0:
                CommentInputDialog dialog = (CommentInputDialog) target;
                return CommentInputDialog.sendComment(dialog, actionId);
            default:
                SearchActivity activity = (SearchActivity) target;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    EditText searchInput = activity.searchInput;
                    // With no search input, String.valueOf on a null Editable yields the text
                    // "null", which is not empty and goes on to the emoji check.
                    String keyword = String.valueOf(searchInput != null ? searchInput.getText() : null);
                    if (TextUtils.isEmpty(keyword)) {
                        SingleToast.show(activity, "搜索关键字不能为空");
                        return true;
                    }

                    // A keyword with emoji gets a toast and falls through to return false; an
                    // emoji-free one starts a search with the second argument true.
                    if (!AppState.containsEmoji(keyword)) {
                        activity.search(keyword, true);
                        return true;
                    }

                    SingleToast.show(PlayerApplication.instance, activity.getString(R.string.contain_emoji));
                }

                // Also reached for any action other than search, leaving it to the text view.
                return false;
        }

    }
}
