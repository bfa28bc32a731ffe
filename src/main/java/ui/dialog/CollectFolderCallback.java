/*
 * Handles a successful add-to-folder request from FolderDialog. It makes the dialog cancelable
 * again and shows a toast while the fragment is attached. It then posts a CollectEvent over
 * EventBus, raises the folder's video count locally and redraws the list. Last, it sets
 * videoCollected on the dialog.
 */
package ui.dialog;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.CollectEvent;
import com.ralrenia.cache.bean.SheetFolder;
import com.ralrenia.cache.utils.SingleToast;

import api.ApiObserver;

public final class CollectFolderCallback extends ApiObserver<Object> {
    public final FolderDialog folderDialog;
    public final SheetFolder folder;
    public final BaseQuickAdapter folderAdapter;

    public CollectFolderCallback(FolderDialog folderDialog, Activity activity, SheetFolder folder, BaseQuickAdapter folderAdapter) {
        super(activity, true);
        this.folderDialog = folderDialog;
        this.folder = folder;
        this.folderAdapter = folderAdapter;
    }

    @Override
    public final void onHandleSuccess(Object data) {
        folderDialog.setCancelable(true);
        // getString needs an attached fragment, so the toast is skipped once it is gone.
        if (folderDialog.isAdded()) {
            SingleToast.show(PlayerApplication.instance, folderDialog.getString(R.string.collect_success));
        }
        // Subscribers get the dialog's folderName, which stays null when the dialog was built with
        // the one-argument constructor.
        org.greenrobot.eventbus.EventBus.getDefault().post(new CollectEvent(folderDialog.folderName, true));
        // The count is raised on the local bean instead of being reloaded, so a folder showing 3
        // shows 4 after notifyDataSetChanged.
        folder.setVideo_num(folder.getVideo_num() + 1);
        folderAdapter.notifyDataSetChanged();
        folderDialog.videoCollected = true;
    }
}
