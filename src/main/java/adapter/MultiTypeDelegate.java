/*
 * Supplies BaseRecyclerAdapter's view type per item, layout per type and grid span per item; the
 * span defaults to one column.
 */
package adapter;

/**
 * How a BaseRecyclerAdapter picks each item's view type, layout and grid span.
 */
public abstract class MultiTypeDelegate {
    public abstract int getItemType(Object item);

    public abstract int getLayoutId(int type);

    public int getSpanSize(Object item) {
        return 1;
    }
}
