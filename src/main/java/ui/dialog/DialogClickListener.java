/*
 * Click handler for FolderDialog's create button. It reads the folder name and rejects an empty
 * one with a toast. Otherwise it requests a new folder and passes the result to
 * CreateFolderCallback.
 */
package ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.ralrenia.cache.utils.SingleToast;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import api.ApiClient;
import app.listener.RxLifecycleHelper;

/**
 * Click handler of the dialogs here, by case: 2 creates a folder from FolderDialog's name form.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Every type takes the default branch, so target must be a FolderDialog whatever type
        // holds.
        switch (type) {
            default:
                FolderDialog dialog = (FolderDialog) target;
                String name = dialog.folderNameInput.getText().toString();
                // Only zero length is rejected; a name made of spaces is sent as it is.
                if (TextUtils.isEmpty(name)) {
                    SingleToast.show(dialog.activity, "请输入收藏夹名称");
                    return;
                }
                // The request is bound to the activity's lifecycle, so the dialog's activity must
                // be an RxAppCompatActivity.
                RxLifecycleHelper.bind((RxAppCompatActivity) dialog.activity, ApiClient.get().createSheetFolder(name))
                        .subscribe(new CreateFolderCallback(dialog, dialog.activity));
        }
    }
}
