/*
 * A bottom-anchored dialog for the user's sheet folders, with two modes fixed by the constructor.
 * The one-argument form opens in create mode, with the name panel shown and the keyboard up. The
 * form with a folder name sets selectMode, shows the select title and loads the list from
 * ApiClient.getSheetFolders. Confirm and item clicks go to DialogClickListener and
 * FolderItemClickListener. CreateFolderCallback and CollectFolderCallback then read and write this
 * dialog's public fields, such as noticeView, folderNameInput, folderName and videoCollected.
 */
package ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.adapter.SheetFolderAdapter;
import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.SheetFolder;
import com.ralrenia.cache.bean.SheetFolderList;
import com.ralrenia.cache.dialog.base.BaseDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import api.ApiClient;
import api.ApiObserver;
import app.listener.RxLifecycleHelper;
import io.reactivex.Observable;

public final class FolderDialog extends BaseDialog {


    /**
     * Set only by the two-argument constructor; CollectFolderCallback posts it in its
     * CollectEvent.
     */
    public String folderName;
    public boolean selectMode;
    public final Activity activity;
    public SheetFolderAdapter folderAdapter;
    public RecyclerView folderList;
    public View emptyView;
    public View createButton;
    /**
     * Set to true by CollectFolderCallback after a video is added to a folder.
     */
    public boolean videoCollected;
    public View noticeView;
    public EditText folderNameInput;
    /**
     * Called by CreateFolderCallback with the new folder when the dialog is not in select mode; it
     * may stay null.
     */
    public FolderSelectListener folderSelectListener;

    public FolderDialog(Activity activity) {
        this.activity = activity;
    }

    public FolderDialog(Activity activity, String folderName) {
        this.activity = activity;
        this.folderName = folderName;
        this.selectMode = true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_mv_des;
    }

    @Override
    public final boolean canCancel() {
        return true;
    }

    @Override
    public final int getDialogStyle() {
        return R.style.friend_dialog;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ImmersionBar.with(this).init();
        folderList = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.emptyView);
        View cancelButton = findViewById(R.id.iv_cancel);
        createButton = findViewById(R.id.tvCreate);
        TextView titleText = findViewById(R.id.tv_title);
        noticeView = findViewById(R.id.ll_notice);
        folderNameInput = findViewById(R.id.et_title);
        TextView confirmButton = findViewById(R.id.bt_create);
        folderAdapter = new SheetFolderAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        folderAdapter = new SheetFolderAdapter();
        folderList.setLayoutManager(layoutManager);
        folderList.setAdapter(folderAdapter);
        cancelButton.setOnClickListener(v -> dismiss());
        // The create button only reveals the name panel; the request itself starts from the
        // confirm button.
        createButton.setOnClickListener(v1 -> noticeView.setVisibility(View.VISIBLE));
        confirmButton.setOnClickListener(new DialogClickListener(2, this));
        if (selectMode) {
            titleText.setText(R.string.select_folder);
        } else {
            titleText.setText(R.string.create_folder);
            noticeView.setVisibility(View.VISIBLE);
        }
        folderAdapter.setOnItemClickListener(new FolderItemClickListener(1, this));
        if (selectMode) {
            loadFolders();
        } else {
            // In create mode the create button is hidden because the name panel is already open.
            createButton.setVisibility(View.GONE);
            KeyboardUtils.showSoftInput(folderNameInput);
        }

    }


    /**
     * Fetches the folders and fills the adapter. CreateFolderCallback also calls it after a folder
     * is made in select mode, which replaces the adapter's data with the server list.
     */
    public final void loadFolders() {
        Observable<BaseEntity<SheetFolderList>> observable = ApiClient.getInstance().getSheetFolders();
        RxLifecycleHelper.bind((RxAppCompatActivity) activity, observable).subscribe(new ApiObserver(activity, false) {
            @Override
            public final void onError(Throwable e) {
                // On error the adapter's own empty view is set from a layout. This is separate
                // from the emptyView field, which is used for an empty success.
                folderAdapter.setEmptyView(LayoutInflater.from(activity)
                        .inflate(R.layout.empty_activity_two, folderList, false));
            }

            @Override
            public final void onHandleSuccess(Object data) {
                SheetFolderList sheetFolderList = (SheetFolderList) data;
                // An empty list leaves the adapter's previous data in place and only shows
                // emptyView.
                if (!sheetFolderList.getList().isEmpty()) {
                    emptyView.setVisibility(View.GONE);
                    folderAdapter.setNewData(sheetFolderList.getList());
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public final void setWindowAttributes(Window window) {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        layoutParams.width = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Width is the full screen. Height is half the screen plus 150 px, so a 2000 px tall
        // screen gives 1150. BOTTOM is OR-ed into the existing value.
        layoutParams.height = screenHeight / 2 + 150;
        layoutParams.gravity |= Gravity.BOTTOM;
        window.setAttributes(layoutParams);


    }


    /**
     * Receives the folder that was just created; see folderSelectListener.
     */
    public interface FolderSelectListener {


        void onFolderSelected(SheetFolder sheetFolder);

    }

}
