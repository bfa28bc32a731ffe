/*
 * Handles clicks for several unrelated screens in one listener. kind picks the branch, and target
 * and payload are cast to the types that branch expects, so a kind paired with objects of other
 * types fails with ClassCastException at click time. Kind 0 hands a movie to LikeMovieAdapter, 1
 * removes a selected tag, 2 opens an ad, 3 toggles password visibility and 4 opens a link. Any
 * other value shows a two-button dialog whose confirm runs UnbindCardAction.
 */
package app.ui.listener;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.adapter.LikeMovieAdapter;
import com.ralrenia.cache.bean.AdDataItem;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.bean.UserBindBankCardEntity;
import com.ralrenia.cache.bean.imagine.Tags;
import com.ralrenia.cache.ui.page.games.HomeGamesFragment;
import com.ralrenia.cache.ui.page.mine.pwd.SetAccountPwdActivity;
import com.ralrenia.cache.ui.page.web.AppWebViewActivity;
import com.ralrenia.cache.ui.page.withdraw.WithdrawActivity;

import java.util.List;

import action.UnbindCardAction;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import common.SwitchAction;
import helper.AdNavigator;
import app.renvavan.SelectedTagAdapter;
import app.ui.popup.TwoButtonDialog;
import store.SelectedTagsStore;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Arguments map holder to target, index to kind and adapter to payload. For kind 3 this means
     * the BooleanRef comes first and the activity last.
     */
    public ActionClickListener(Object holder, int index, Object adapter) {
        this.kind = index;
        this.target = holder;
        this.payload = adapter;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            // Reached for every kind other than 0 to 4, negatives included. The dialog is shown,
            // can be cancelled by back press or an outside touch, and is relabelled. Its confirm
            // is wired to UnbindCardAction with the activity, the entity and the dialog, and its
            // cancel to SwitchAction(21, dialog).
            default: {
                final WithdrawActivity activity = (WithdrawActivity)this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Throws NullPointerException if payload is null, before the cast and before any
                // dialog is created.
                Intrinsics.checkNotNullExpressionValue(this.payload, "model");
                final UserBindBankCardEntity entity = (UserBindBankCardEntity)this.payload;
                final TwoButtonDialog dialog = new TwoButtonDialog(activity, "\u89e3\u7ed1\u94f6\u884c\u5361",
                        "\u5373\u5c06\u89e3\u9664\u94f6\u884c\u5361\u7684\u7ed1\u5b9a\uff0c\u89e3\u9664\u540e\u5c06\u65e0\u6cd5\u7ee7\u7eed \u4f7f\u7528\u6b64\u94f6\u884c\u5361\u8fdb\u884c\u63d0\u73b0\uff01");
                dialog.show();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // Each label is set only if the dialog exposes that button; a null button is
                // skipped without error.
                final TextView confirmButton = dialog.confirmButton;
                if (confirmButton != null) {
                    confirmButton.setText("\u7acb\u5373\u89e3\u7ed1");
                }
                final TextView cancelButton = dialog.cancelButton;
                if (cancelButton != null) {
                    cancelButton.setText("\u53d6\u6d88");
                }
                dialog.confirmAction = new UnbindCardAction(activity, entity, dialog);
                dialog.cancelAction = new SwitchAction(21, dialog);
                break;
            }
            case 4: {
                final AppWebViewActivity activity = (AppWebViewActivity)this.target;
                // payload must be a String here, and the link goes to AdNavigator.openLink without
                // a null check.
                final String link = (String)this.payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AdNavigator.openLink(activity, link);
                break;
            }
            case 3: {
                final BooleanRef eyeOpen = (BooleanRef)this.target;
                final SetAccountPwdActivity activity = (SetAccountPwdActivity)this.payload;
                Intrinsics.checkNotNullParameter(eyeOpen, "$isEyeOpenNew");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // eyeOpen.element is the state before this click: true hides the password, false
                // shows it. The cursor is then put back at the end, and the flag flipped so the
                // next click reverses.
                if (eyeOpen.element) {
                    ((ImageView)activity._$_findCachedViewById(R.id.iv_set_account_pwd_new)).setImageResource(R.drawable.icon_eye_close);
                    ((EditText)activity._$_findCachedViewById(R.id.et_set_account_pwd_new)).setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                else {
                    ((ImageView)activity._$_findCachedViewById(R.id.iv_set_account_pwd_new)).setImageResource(R.drawable.icon_eye);
                    ((EditText)activity._$_findCachedViewById(R.id.et_set_account_pwd_new)).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                ((EditText)activity._$_findCachedViewById(R.id.et_set_account_pwd_new)).setSelection(((EditText)activity._$_findCachedViewById(R.id.et_set_account_pwd_new)).length());
                eyeOpen.element ^= true;
                break;
            }
            case 2: {
                final HomeGamesFragment fragment = (HomeGamesFragment)this.target;
                final AdDataItem item = (AdDataItem)this.payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // requireActivity() throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                AdNavigator.openAd(fragment.requireActivity(), item);
                break;
            }
            case 1: {
                final SelectedTagAdapter tagAdapter = (SelectedTagAdapter)this.target;
                final Tags tags = (Tags)this.payload;
                Intrinsics.checkNotNullParameter(tagAdapter, "this$0");
                Intrinsics.checkNotNullParameter(tags, "$item");
                // indexOf finds the first element equal to tags. Example: with data [a, tags, c]
                // it gives index 1, which is removed and then notified as position 1. If tags is
                // absent, the index is -1 and no item notification is sent.
                final List items = tagAdapter.data;
                final int index = items.indexOf(tags);
                if (index != -1 && items.remove(index) != null) {
                    tagAdapter.notifyItemRemoved(index);
                }
                // The tag is reset even when it was not in the adapter's list.
                tags.setSelected(false);
                tags.setSelectTag(null);
                // The store list is edited in place and no new list is handed to setValue; the change is
                // signalled only through tagsChanged.
                final MutableLiveData liveTags = SelectedTagsStore.selectedTags;
                final List list = (List)liveTags.getValue();
                // If the store holds no list yet, nothing is removed, but tagsChanged is still
                // set.
                if (list != null) {
                    list.remove(tags);
                }
                // LiveData.setValue dispatches even when the value is already TRUE, so each click
                // notifies the observers of tagsChanged.
                SelectedTagsStore.tagsChanged.setValue(Boolean.TRUE);
                break;
            }
            case 0: {
                // Kind 0 passes the adapter and the movie to LikeMovieAdapter.onMovieClick, which
                // does the work.
                LikeMovieAdapter.onMovieClick((LikeMovieAdapter)this.target, (Movies)this.payload);
                break;
            }
        }
    }
}
