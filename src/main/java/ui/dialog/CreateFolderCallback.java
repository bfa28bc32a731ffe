/*
 * Completes a create-folder request made from FolderDialog. It toasts, hides the keyboard, hides
 * the name panel and clears the name input. In select mode it reloads the folder list so the new
 * folder appears. Otherwise it hands the new folder to the select listener, if one is set, and
 * dismisses the dialog.
 */
package ui.dialog;

import android.app.Activity;
import android.view.View;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.SheetFolder;
import com.ralrenia.cache.utils.SingleToast;

import api.ApiObserver;

public final class CreateFolderCallback extends ApiObserver {
    public final FolderDialog folderDialog;

    public CreateFolderCallback(FolderDialog folderDialog, Activity activity) {
        super(activity, true);
        this.folderDialog = folderDialog;
    }

    @Override
    public final void onHandleSuccess(Object data) {

        // The payload is cast to SheetFolder; any other type throws ClassCastException.
        SheetFolder folder = (SheetFolder) data;
        SingleToast.show(PlayerApplication.instance, "创建成功");
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(folderDialog.folderNameInput);
        folderDialog.noticeView.setVisibility(View.GONE);
        folderDialog.folderNameInput.setText("");
        if (folderDialog.selectMode) {
            folderDialog.loadFolders();
        } else {
            FolderDialog.FolderSelectListener listener = folderDialog.folderSelectListener;
            if (listener != null) {
                listener.onFolderSelected(folder);
            }

            folderDialog.dismiss();
        }

    }
}
