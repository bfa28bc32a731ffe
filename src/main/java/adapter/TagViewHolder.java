/*
 * Row holder that finds each child view by id once and caches it, so rebinding a recycled row
 * skips findViewById. Every setter returns the holder, which lets convert chain its calls.
 */
package adapter;

import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import media.ImageUtils;

/** A row of a BaseRecyclerAdapter, with setters by view id. */
public class TagViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public TagViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        // A missing id stores null, which reads as a miss, so it is looked up again on each call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: asking for the wrong view class fails where the caller uses the result,
        // not here.
        return (V) view;
    }

    public TagViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public TagViewHolder setTextColor(int id, String color) {
        ((TextView) getView(id)).setTextColor(Color.parseColor(color));
        return this;
    }

    public TagViewHolder setVisible(int id, boolean visible) {
        // A hidden view uses GONE, so it also gives up its space in the layout.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public TagViewHolder setBackgroundRes(int id, int res) {
        getView(id).setBackgroundResource(res);
        return this;
    }

    /** Loads url with corners of radius dp, showing placeholder until then. */
    public TagViewHolder loadImage(int id, int placeholder, int radius, String url) {
        ImageUtils.ImageLoader.load((ImageView) getView(id), url, radius, placeholder);
        return this;
    }

    public TagViewHolder setItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }

    public TagViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
