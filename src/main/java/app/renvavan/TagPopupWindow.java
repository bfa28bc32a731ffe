/*
 * Builds a vertical list of text rows in code and wraps it in an AnchorPopup 140dp wide. The first
 * row always passes null; each child tag adds a row that passes that tag. A tap only calls
 * onTagSelected and does not close the popup, so the caller decides when to call close.
 */
package app.renvavan;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.imagine.Tags;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import popupwindow.AnchorPopup;

/**
 * The child tags of a type "2" tag, to pick one: onTagSelected gets the child, or null for "不限".
 */
public final class TagPopupWindow {
    /**
     * Read at tap time, not at build time, so it can be set after construction. While it is null,
     * taps do nothing.
     */
    public Function1<Tags, Unit> onTagSelected;
    public AnchorPopup popup;

    public TagPopupWindow(Activity activity, List<Tags> childTags) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundResource(R.drawable.ai_tab_nor_bg);
        // Added before the children, so the null choice is always the top row.
        addRow(activity, list, "不限", null);
        // A null list still gives a popup with just the null-choice row.
        if (childTags != null) {
            for (Tags child : childTags) addRow(activity, list, child.getName(), child);
        }
        popup = new AnchorPopup(list, SizeUtils.dp2px(140), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Colour 0 is fully transparent, so only the list's own drawable background shows.
        popup.setBackgroundDrawable(new ColorDrawable(0));
    }

    private void addRow(Activity activity, LinearLayout list, String name, Tags tag) {
        TextView row = new TextView(activity);
        row.setText(name);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextColor(0xFFA6B1D4);
        row.setPadding(SizeUtils.dp2px(14), 0, SizeUtils.dp2px(14), 0);
        // Each lambda captures its own tag, so one shared callback can tell the rows apart.
        row.setOnClickListener(v -> {
            if (onTagSelected != null) onTagSelected.invoke(tag);
        });
        // Rows are full width and 36dp tall, so the list grows 36dp per row; three children plus
        // the first row give 144dp.
        list.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(36)));
    }

    public void close() {
        // Does nothing when the popup was never shown or is already closed.
        if (popup != null && popup.isShowing()) popup.dismiss();
    }
}
