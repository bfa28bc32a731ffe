/*
 * Gives every item the same four pixel insets, read from the public fields on each layout pass, so
 * a change to them shows at the next layout.
 */
package common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Puts the given space (px) on each side of every item of the list. */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final RecyclerView recyclerView;
    /**
     * All four insets start at 0, so items get no space until they are set.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;

    public ItemSpacingDecoration(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
