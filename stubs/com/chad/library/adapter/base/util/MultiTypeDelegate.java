// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiTypeDelegate: picks each item's row type
// and the layout of each type.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T item);

    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    /**
     * A type that was never registered gives 0 here, whereas the library answers with its
     * not-found code.
     */
    public int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
