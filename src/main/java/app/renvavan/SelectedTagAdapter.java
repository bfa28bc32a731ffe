/*
 * Lists the tags currently chosen, each with a delete button. It uses one fixed row layout and
 * starts with no data.
 */
package app.renvavan;

import androidx.fragment.app.FragmentActivity;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.imagine.Tags;

import adapter.BaseRecyclerAdapter;
import adapter.TagViewHolder;
import app.ui.listener.ActionClickListener;

public final class SelectedTagAdapter extends BaseRecyclerAdapter {

    public SelectedTagAdapter(final FragmentActivity activity) {
        super(activity, null, R.layout.app_item_tag_select);
    }

    @java.lang.Override
    public void convert(TagViewHolder holder, Object o, int position) {
        Tags item = (Tags) o;
        Tags selectTag = item.getSelectTag();
        // A tag that carries a chosen sub-tag shows that sub-tag's name in place of its own.
        holder.setText(R.id.tv_name, selectTag != null ? selectTag.getName() : item.getName());
        // Because of the single-type import, this is the ActionClickListener from app.ui.listener,
        // not the one in this package. It is built with this adapter, the code 1 and the item.
        holder.setOnClickListener(R.id.iv_delete, new ActionClickListener(this, 1, item));
    }

}
