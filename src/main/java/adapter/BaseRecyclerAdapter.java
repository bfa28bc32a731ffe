/*
 * A RecyclerView adapter that keeps the item list, inflates every row into a TagViewHolder and
 * leaves binding to the subclass's convert. Without a MultiTypeDelegate every row has view type 0
 * and the constructor's layoutId. With a delegate, each item maps to a type, each type to a layout
 * and, in a grid, each item to a span. The attached RecyclerView is kept so getHolder can look up
 * visible rows.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over data: one layout, or a MultiTypeDelegate that picks each item's type,
 * layout and grid span. Subclasses bind each row in convert.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<TagViewHolder> {
    public final FragmentActivity context;
    /**
     * Must be set before the adapter is attached for the grid span lookup to be installed; set
     * later, types and layouts follow it but spans do not.
     */
    public MultiTypeDelegate multiTypeDelegate;
    public List data;
    private int layoutId;
    private RecyclerView recyclerView;

    public BaseRecyclerAdapter(FragmentActivity context) {
        // layoutId is 0 here, so rows can only be inflated once multiTypeDelegate supplies the
        // layouts.
        this(context, null, 0);
    }

    public BaseRecyclerAdapter(FragmentActivity context, List data, int layoutId) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and the other data reads never see
        // null.
        this.data = data == null ? new ArrayList() : data;
        this.layoutId = layoutId;
    }

    public abstract void convert(TagViewHolder holder, Object item, int position);

    /** Puts list in place of the data and redraws. */
    public void setNewData(List list) {
        data = list == null ? new ArrayList() : list;
        notifyDataSetChanged();
    }

    /** The holder bound at position, or null when that row is not on screen. */
    public TagViewHolder getHolder(int position) {
        if (recyclerView == null) return null;
        return (TagViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Override
    public int getItemViewType(int position) {
        return multiTypeDelegate == null ? 0 : multiTypeDelegate.getItemType(data.get(position));
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = multiTypeDelegate == null ? layoutId : multiTypeDelegate.getLayoutId(viewType);
        return new TagViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Both checks run only at attach time, so a layout manager set or replaced afterwards gets
        // no span lookup.
        if (manager instanceof GridLayoutManager && multiTypeDelegate != null) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return multiTypeDelegate.getSpanSize(data.get(position));
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Cleared so that getHolder returns null after detach instead of a stale row.
        this.recyclerView = null;
    }
}
