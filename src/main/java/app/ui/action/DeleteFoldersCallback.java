/*
 * Handles the server reply to a folder-deletion request made from the collection fragment. It
 * reads and updates that fragment's adapter, loading dialog, edit panel and load-state view
 * directly. On success it drops the deleted folders from the adapter list, refreshes and reloads
 * the list, and closes the loading dialog. When no items are left, it also leaves edit mode and
 * shows the empty state. On error it only closes the dialog, after the base handling has run.
 */
package app.ui.action;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.variant.app.R;
import com.kingja.loadsir.core.LoadService;
import com.ralrenia.cache.bean.SheetFolder;
import com.ralrenia.cache.ui.fragment.collect.CollectLongVideoFragment;
import com.ralrenia.cache.utils.SingleToast;
import app.status.EmptyCallback;
import api.ApiObserver;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteFoldersCallback extends ApiObserver<Object> {
    /**
     * The folders that were sent for deletion. On success, removeAll matches them against the
     * adapter items using SheetFolder equality.
     */
    public final List<SheetFolder> folders;
    public final CollectLongVideoFragment fragment;

    /**
     * The context is cast to Activity for the base observer, so it must be an Activity or
     * construction throws ClassCastException.
     */
    public DeleteFoldersCallback(CollectLongVideoFragment fragment, List arrayList, Context context) {
        super((Activity) context, false);
        this.folders = arrayList;
        this.fragment = fragment;
    }

    @Override
    public final void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Base error handling runs first, and the loading dialog is dismissed only if the fragment
        // still holds one.
        super.onError(e);
        Dialog dialog = this.fragment.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onHandleSuccess(Object data) {
        Intrinsics.checkNotNullParameter(data, "data");
        SingleToast.show(this.fragment.getContext(), this.fragment.getString(R.string.delete_success));
        BaseQuickAdapter adapter = this.fragment.adapter;
        if (adapter != null) {
            List items = adapter.getData();
            if (items != null) {
                // Removing the folders locally updates the list at once, before loadData is called
                // below.
                items.removeAll(this.folders);
            }
        }
        RecyclerView.Adapter listAdapter = this.fragment.adapter;
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
        this.fragment.loadData();
        Dialog dialog = this.fragment.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        BaseQuickAdapter baseQuickAdapter = this.fragment.adapter;
        // Stays false when the adapter or its list is null, so the empty-state steps run only for
        // a list that exists and has no items. For example, deleting the last 2 of 2 folders
        // leaves it empty.
        boolean empty = false;
        if (baseQuickAdapter != null) {
            List items = baseQuickAdapter.getData();
            if (items != null) {
                empty = items.isEmpty();
            }
        }
        if (empty) {
            this.fragment.exitEditMode();
            View view = this.fragment.editPanel;
            if (view != null) {
                // INVISIBLE, not GONE: the panel is hidden but keeps its space.
                view.setVisibility(View.INVISIBLE);
            }
            // There is no null check on this cast, so rbAll must exist in the fragment's view or
            // this throws.
            CheckBox rbAll = (CheckBox) this.fragment._$_findCachedViewById(com.ralrenia.cache.R.id.rbAll);
            rbAll.setChecked(false);
            LoadService loadService = this.fragment.loadService;
            if (loadService != null) {
                loadService.showCallback(EmptyCallback.class);
            }
        }
    }
}
