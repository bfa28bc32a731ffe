/*
 * Shows a dialog that fills the screen width and sits at the bottom, using the dialog_share_save
 * layout. onCreate sizes and places the window, then makes tv_name visible. It gives the name row,
 * copy and save views each a click handler that receives this dialog. ShareListener.onAction takes
 * the chosen action as a string, and the interface is held in the public listener field.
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
import com.ralrenia.cache.base.ClickDispatcher;

public final class ShareSaveDialog extends Dialog {

    /**
     * Null until a caller assigns it.
     */
    public ShareListener listener;
    public static final int UNUSED_INT = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_save);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = width;
        // OR-ing adds bottom placement while keeping any horizontal gravity already set.
        params.gravity |= Gravity.BOTTOM;
        params.verticalMargin = 0.0F;
        TextView tv_name = findViewById(R.id.tv_name);
        tv_name.setVisibility(View.VISIBLE);
        tv_name.setOnClickListener(new com.google.android.material.datepicker.PopupClicks(4, this));
        // The copy click goes to a ClickDispatcher that is given this dialog.
        findViewById(R.id.dialog_share_copy).setOnClickListener(new ClickDispatcher(3, this));
        findViewById(R.id.dialog_share_save).setOnClickListener(new com.google.android.material.textfield.ButtonClicks(8, this));
    }

    public interface ShareListener {
        void onAction(String action);
    }

    public ShareSaveDialog(Context context) {
        super(context, R.style.friend_dialog);
    }

}
