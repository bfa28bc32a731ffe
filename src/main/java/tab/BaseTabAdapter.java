/*
 * Builds one TextView per item into a LinearLayout and styles them as a single-choice strip. bind
 * must run before select, because select reads the strip and listener that bind stores. bind
 * highlights nothing by itself, so a caller picks the first tab with select. Subclasses supply
 * each title and the normal colour, and may override the selected colour.
 */
package tab;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;

import java.util.ArrayList;
import java.util.function.IntConsumer;

/**
 * A strip of text tabs over items: each titled by getTitle, in getNormalColor, the selected one
 * bold in the selected colour. A tap selects its tab and tells the listener.
 */
public abstract class BaseTabAdapter<T> {
    public final FragmentActivity activity;
    public final ArrayList<T> items;
    private LinearLayout strip;
    private IntConsumer listener;

    public BaseTabAdapter(FragmentActivity activity, ArrayList<T> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Returns a colour resource id, which select resolves through ContextCompat, not an ARGB
     * value.
     */
    public abstract int getNormalColor();

    public abstract String getTitle(T item);

    public int getSelectedColor() {
        return R.color.colorRenvaVanTabSel;
    }

    /**
     * Replaces any earlier tabs. Each tab copies its loop index into a final local so that its
     * click lambda selects that position.
     */
    public void bind(LinearLayout strip, IntConsumer listener) {
        this.strip = strip;
        this.listener = listener;
        strip.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView tab = new TextView(activity);
            tab.setText(getTitle(items.get(i)));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            final int index = i;
            tab.setOnClickListener(v -> select(index));
            // Width fits the text; height fills the strip.
            strip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void select(int index) {
        // Every child is restyled, so the previous selection is never tracked. The listener fires
        // even for the tab already selected. An index outside the strip leaves every tab normal
        // and still reaches the listener.
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            tab.setTextColor(ContextCompat.getColor(activity, i == index ? getSelectedColor() : getNormalColor()));
            tab.setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
        }
        listener.accept(index);
    }
}
