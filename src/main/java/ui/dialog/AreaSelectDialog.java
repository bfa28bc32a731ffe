/*
 * Shows a list of Nation entries in a dialog that spans the screen width and sits at the bottom.
 * The caller fills the public nations list before the dialog is created. onCreate then builds an
 * AreaSelectAdapter from that list inside a vertical RecyclerView and hands item clicks to a
 * dispatcher that receives this dialog.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.player.app.R;
import com.ralrenia.cache.adapter.AreaSelectAdapter;
import com.ralrenia.cache.bean.Nation;

import java.util.ArrayList;
import java.util.List;

public final class AreaSelectDialog extends Dialog {

    /**
     * Read once in onCreate when the adapter is built, so assigning a new list after that leaves
     * the adapter holding the old one.
     */
    public List<Nation> nations = new ArrayList<>();
    public AreaSelectAdapter adapter;
    public final Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Only the width is forced, to the display width in pixels; the height keeps the window's
        // existing value.
        params.width = width;
        params.gravity |= Gravity.BOTTOM;
        params.verticalMargin = 0.0F;
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));
        adapter = new AreaSelectAdapter(this.nations);
        recyclerView.setAdapter(adapter);
        // The dispatcher gets this dialog, which gives click handling a path back to nations and
        // adapter.
        adapter.setOnItemClickListener(new dispatch.ItemClickDispatcher(0, this));
    }

    public AreaSelectDialog(Context context) {
        super(context, R.style.friend_dialog);
        this.context = context;
    }
}
