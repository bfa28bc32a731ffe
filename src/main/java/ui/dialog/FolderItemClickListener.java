/*
 * Item-click handler for the folder list in FolderDialog. The tapped SheetFolder's id and the
 * dialog's folderName go to collectVideo. CollectFolderCallback receives the folder and the
 * adapter to handle the result.
 */
package ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.bean.SheetFolder;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import api.ApiClient;
import app.listener.RxLifecycleHelper;

/** Merged item-click handler; case 1: the folder picker collects the video into the tapped folder. */
public final class FolderItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public FolderItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // kind is never read; target must be the FolderDialog.
        FolderDialog dialog = (FolderDialog) target;
        SheetFolder folder = (SheetFolder) adapter.getItem(position);
        // Stops back and outside taps from closing the dialog once the request starts; nothing
        // here makes it cancelable again.
        dialog.setCancelable(false);
        RxLifecycleHelper.bind((RxAppCompatActivity) dialog.activity, ApiClient.get().collectVideo(folder.getId(), dialog.folderName))
                .subscribe(new CollectFolderCallback(dialog, dialog.activity, folder, adapter));
    }
}
