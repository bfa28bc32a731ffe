/*
 * A non-cancelable dialog for editing a nickname. It pre-fills the field with nickname and lets
 * NicknameTextWatcher handle the clear icon as the text changes. Cancel goes to a ClickDispatcher
 * of type 1 and confirm goes to confirmListener. Both fields are read only in onActivityCreated,
 * so they must be set before the view is built.
 */
package ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.ClickDispatcher;
import com.ralrenia.cache.dialog.base.BaseDialog;

import display.DisplayUtils;

public final class NicknameDialog extends BaseDialog {

    public String nickname;

    /**
     * If left null, the confirm button gets no listener.
     */
    public View.OnClickListener confirmListener;


    @Override
    public final int getLayoutId() {
        return R.layout.dialog_modify_nickname;
    }

    @Override
    public final boolean canCancel() {
        return false;
    }

    @Override
    public final int getDialogStyle() {
        return R.style.update_dialog;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EditText nicknameEdit = findViewById(R.id.et_modify_nick_name);
        nicknameEdit.setText(nickname);
        ImageView delIcon = findViewById(R.id.iv_del);
        nicknameEdit.addTextChangedListener(new NicknameTextWatcher(this, delIcon));
        findViewById(R.id.tv_cancel).setOnClickListener(new ClickDispatcher(1, this));
        findViewById(R.id.tv_confirm).setOnClickListener(confirmListener);
    }

    @Override
    public final void setWindowAttributes(Window window) {
        // Any exception while sizing the window is printed and ignored, leaving the window's
        // existing attributes.
        try {
            WindowManager wm = (WindowManager) getContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            // The display metrics are read, but only the fixed 300 dp width is applied; the height
            // stays as it was, and CENTER is OR-ed into the gravity.
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = DisplayUtils.dp2px(mContext, 300);
            layoutParams.gravity |= Gravity.CENTER;
            window.setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
