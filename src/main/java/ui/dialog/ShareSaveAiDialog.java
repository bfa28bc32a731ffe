/*
 * Shows a dialog that fills the screen width and sits at the bottom, with three clickable views:
 * the name row, copy and save. onCreate sizes and places the window, makes tv_name visible and
 * gives each of the three views a click handler that receives this dialog. ShareListener declares
 * a callback that takes the chosen action as a string and is held in the public listener field.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.player.app.R;

public final class ShareSaveAiDialog extends Dialog {
    /**
     * Null until a caller assigns it.
     */
    public ShareSaveAiDialog.ShareListener listener;
    public static final int UNUSED_INT = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_save_ai);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // Display width in pixels; for example, on a screen 1080 pixels wide the window becomes
        // 1080 pixels wide.
        int width = displayMetrics.widthPixels;
        Window win = this.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = width;
        // OR-ing keeps any horizontal gravity set by the style.
        params.gravity |= Gravity.BOTTOM;
        params.verticalMargin = 0.0F;
        TextView tv_name = findViewById(R.id.tv_name);
        // Made visible in code whatever its state in the layout.
        tv_name.setVisibility(View.VISIBLE);
        tv_name.setOnClickListener(new com.google.android.material.search.ScreenClicks(4, this));
        this.findViewById(R.id.dialog_share_copy).setOnClickListener(new ClickListenerAdapter(3, this));
        this.findViewById(R.id.dialog_share_save).setOnClickListener(new com.google.android.material.search.ViewClicks(6, this));
    }

    public interface ShareListener {
        void onSelected(String action);
    }

    public ShareSaveAiDialog(Context context) {
        super(context, R.style.friend_dialog);
    }
}
