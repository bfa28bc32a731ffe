/*
 * Handles clicks for three kinds of list rows. Kind 1 fetches a new batch of movies for a module
 * and reports the click. Kind 0 expands or collapses a grouped row. Any other kind toggles a tag's
 * selection or opens its child-tag popup. The three stored objects change role by kind and each
 * branch casts them, so a mismatched kind fails with ClassCastException. Tag selections live in
 * SelectedTagsStore.selectedTags, which the tag branch edits in place and then republishes as a
 * copy.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.adapter.ExpandableItemAdapter;
import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.bean.MoviesTag;
import com.ralrenia.cache.bean.StatisticsBean;
import com.ralrenia.cache.bean.imagine.Tags;
import com.ralrenia.cache.presenter.StatisticsPresenter;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import dialog.AlertDialogBuilder;
import api.ApiClient;
import block.MovieBatchAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.listener.RxLifecycleHelper;
import adapter.TagViewHolder;
import home.ChangeMoviesObserver;
import home.ItemActionHandler;
import app.renvavan.TagAdapter;
import app.renvavan.ActionClickListener;
import app.renvavan.TagPopupWindow;
import app.renvavan.TagSelectHandler;
import popupwindow.AnchorPopup;
import io.reactivex.Observable;
import section.DataItemHolder;
import store.SelectedTagsStore;
import state.AppState;

public final class ExpandClickListener implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final Object data;
    public final Object holder;

    /**
     * The types of the stored objects depend on kind. For kind 1, holder is the ItemActionHandler,
     * data the DataItemHolder and adapter the MovieBatchAdapter. For kind 0, holder is the row's
     * BaseViewHolder. Otherwise holder is the Tags item, data the TagAdapter and adapter its
     * TagViewHolder.
     */
    public ExpandClickListener(Object holder, Object data, Object adapter, int index) {
        this.kind = index;
        this.holder = holder;
        this.data = data;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 1: {
                final ItemActionHandler adapter = (ItemActionHandler)this.holder;
                final DataItemHolder data = (DataItemHolder)this.data;
                final MovieBatchAdapter dataHolder = (MovieBatchAdapter)this.adapter;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(data, "$dataThree");
                Intrinsics.checkNotNullParameter(dataHolder, "$data3");
                Intrinsics.checkNotNullParameter(view, "v");
                final Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "v.context");
                // The view's context must be an RxAppCompatActivity, or the cast below fails. The
                // request asks for page data.page of the module. Its results go to
                // ChangeMoviesObserver with the context, the data, the handler and the batch
                // adapter.
                final int page = data.page;
                final Observable<BaseEntity<ListEntity<Movies>>> request = ApiClient.getInstance().fetchChangeMovies(page, data.moduleId);
                RxLifecycleHelper.bind((RxAppCompatActivity)context, request).subscribe(new ChangeMoviesObserver(context, data, adapter, dataHolder));
                // The click is reported right after subscribing, so the report is sent whether or
                // not the request later succeeds.
                final StatisticsPresenter presenter = StatisticsPresenter.INSTANCE;
                final StatisticsBean.Companion companion = StatisticsBean.Companion;
                final String title = data.title;
                presenter.report(companion.clickChange(adapter.moduleName, title).toJson());
                break;
            }
            case 0: {
                final ExpandableItemAdapter expandableItemAdapter = (ExpandableItemAdapter)this.adapter;
                final MoviesTag moviesTag = (MoviesTag)this.data;
                final BaseViewHolder baseViewHolder = (BaseViewHolder)this.holder;
                Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(moviesTag, "$titleData");
                Intrinsics.checkNotNullParameter(expandableItemAdapter, "this$0");
                // The position is read at click time. For a row no longer bound it can be
                // RecyclerView.NO_POSITION (-1), which is passed on unchecked.
                final int adapterPosition = baseViewHolder.getAdapterPosition();
                if (moviesTag.isExpanded()) {
                    expandableItemAdapter.collapse(adapterPosition);
                    break;
                }
                expandableItemAdapter.expand(adapterPosition);
                break;
            }
            default: {
                final TagAdapter tagAdapter = (TagAdapter)this.data;
                final TagViewHolder tagViewHolder = (TagViewHolder)this.adapter;
                final Tags tags = (Tags)this.holder;
                Intrinsics.checkNotNullParameter(tags, "$item");
                Intrinsics.checkNotNullParameter(tagAdapter, "this$0");
                Intrinsics.checkNotNullParameter(tagViewHolder, "$holder");
                // A tag that is not AI VIP only shows a prompt dialog whose confirm runs
                // ActionClickListener(0); the tag's selection and the store are left unchanged.
                // That listener is the class from app.renvavan, not the one in this package.
                final boolean aiVip = tags.isAIVip();
                final Activity activity = tagAdapter.activity;
                if (!aiVip) {
                    final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                    alertDialogBuilder.setMessage("\u60a8\u8fd8\u4e0d\u662fAI VIP\uff0c\u7acb\u5373\u5f00\u901aAI VIP\uff01");
                    alertDialogBuilder.setCancelText("\u77e5\u9053\u4e86");
                    alertDialogBuilder.setConfirmText("\u53bb\u5f00\u901a");
                    alertDialogBuilder.confirmListener = new ActionClickListener(0);
                    alertDialogBuilder.show();
                    break;
                }
                else if (Intrinsics.areEqual("2", tags.getType())) {
                    final TagPopupWindow popupWindow = new TagPopupWindow(activity, tags.getChildTags());
                    popupWindow.onTagSelected = new TagSelectHandler(tagAdapter, tags, tagViewHolder, popupWindow);
                    final View itemView = tagViewHolder.itemView;
                    // 30 dp is converted to pixels as the popup's offset below the row. The popup
                    // is shown only if it exists and is not already showing, so repeated clicks do
                    // not stack it.
                    final int offset = AppState.dp2px(30.0f);
                    final AnchorPopup popup = popupWindow.popup;
                    if (popup != null && !popup.isShowing()) {
                        popup.showBelow(offset, itemView);
                        break;
                    }
                    break;
                }
                else {
                    // Deselect path: the tag is removed from the store's list and the list is
                    // republished. Only the select path below calls updateTagState on the holder.
                    if (tags.getSelected()) {
                        tags.setSelected(false);
                        tagAdapter.clearSiblingSelection(tags);
                        final MutableLiveData liveTags = SelectedTagsStore.selectedTags;
                        final Object current = liveTags.getValue();
                        // The store must already hold a list; a null value makes checkNotNull
                        // throw NullPointerException.
                        Intrinsics.checkNotNull(current);
                        final List list = (List)current;
                        list.remove(tags);
                        // The list is edited in place, then a new copy is handed to setValue, so the
                        // value set is a different list object.
                        final ArrayList<Tags> copy = new ArrayList<Tags>();
                        copy.addAll(list);
                        liveTags.setValue(copy);
                        break;
                    }
                    // Select path: siblings are cleared before the tag is marked. The tag is then
                    // appended without a contains check, and the list is republished as a copy.
                    tagAdapter.clearSiblingSelection(tags);
                    tags.setSelected(true);
                    final MutableLiveData liveTags = SelectedTagsStore.selectedTags;
                    final Object current = liveTags.getValue();
                    Intrinsics.checkNotNull(current);
                    final List list = (List)current;
                    list.add(tags);
                    final ArrayList<Tags> copy = new ArrayList<Tags>();
                    copy.addAll(list);
                    liveTags.setValue(copy);
                    tagAdapter.updateTagState(tagViewHolder, tags);
                    break;
                }
            }
        }
    }
}
