/*
 * Binds scene tags, where type 1 rows are titles and the other rows are selectable chips. Within
 * one parent id at most one chip stays selected: clearSiblingSelection clears the group, and
 * TagSelectHandler then marks the chosen chip. Selection state lives on the Tags objects and in
 * the shared list in SelectedTagsStore, and updateTagState redraws a row from those objects.
 */
package app.renvavan;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.imagine.Tags;

import java.util.List;
import java.util.Objects;

import adapter.BaseRecyclerAdapter;
import adapter.TagViewHolder;
import app.ui.listener.ExpandClickListener;
import store.SelectedTagsStore;

/** ai场景Tag适配器 **/
public final class TagAdapter extends BaseRecyclerAdapter {

    public final Activity activity;

    public TagAdapter(final FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        multiTypeDelegate = new TagTypeAdapter();
    }

    @java.lang.Override
    public void convert(TagViewHolder holder, Object o, int position) {
        Tags item = (Tags) o;
        if (item.getItemType() == 1) {
            holder.setText(R.id.tv_name, item.getName());
        } else {
            holder.setText(R.id.tv_name, item.getName());
            updateTagState(holder, item);
            holder.setItemClickListener(new ExpandClickListener(item, this, holder, 2));
        }
    }

    /**
     * Styling follows getSelected: the select background and colour when selected, the plain ones
     * when not. Type "2" chips also get an end arrow, using the selected variant when selected,
     * and show the chosen sub-tag's name when one is set. Every other type has its compound
     * drawables cleared.
     */
    public final void updateTagState(TagViewHolder holder, Tags item) {
        int tvDrawableResId = 0;
        if (item.getSelected()) {
            holder.setBackgroundRes(R.id.tv_name, R.drawable.ai_tag_item_select_bg);
            holder.setTextColor(R.id.tv_name, "#F33EFF");
        } else {
            holder.setBackgroundRes(R.id.tv_name, R.drawable.ai_tag_item_bg);
            holder.setTextColor(R.id.tv_name, "#A6B1D4");
        }
        TextView view = (TextView) holder.getView(R.id.tv_name);
        if (Objects.equals("2", item.getType())) {
            if (item.getSelected()) {
                tvDrawableResId = R.drawable.ic_imagine_tag_arrow_sel;
            } else {
                tvDrawableResId = R.drawable.ic_imagine_tag_arrow;
            }
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, tvDrawableResId), null);
            if (item.getSelectTag() != null) {
                Tags selectTag = item.getSelectTag();
                String displayName = selectTag != null ? selectTag.getName() : null;
                view.setText(String.valueOf(displayName));
            } else {
                view.setText(String.valueOf(item.getName()));
            }
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Deselects every selected tag that shares the given tag's parent id, the given tag included.
     * Each such tag loses its selected flag and its chosen sub-tag, and is removed from the
     * store's list in place, without a new value being posted. Rows for the whole group are
     * redrawn whether or not they were selected, and a null holder is skipped. Example: chips A
     * and B under pid 7, with A selected and holding sub-tag X. Calling this for B clears A and X,
     * drops A from the list, and redraws both A and B.
     */
    public final void clearSiblingSelection(Tags item) {
        int i = 0;
        for (final Object o : data) {
            final Tags t = (Tags) o;
            // pos counts every item, not only the matches, so it stays equal to the adapter
            // position.
            int pos = i++;
            if (Objects.equals(t.getPid(), item.getPid())) {
                if (t.getSelected()) {
                    t.setSelected(false);
                    final Tags selectTag = t.getSelectTag();
                    if (selectTag != null) {
                        selectTag.setSelected(false);
                    }
                    t.setSelectTag(null);
                    final List<Tags> tags = SelectedTagsStore.selectedTags.getValue();
                    if (tags != null) {
                        tags.remove(t);
                    }
                }
                final TagViewHolder holder = getHolder(pos);
                if (holder != null) {
                    updateTagState(holder, t);
                }
            }
        }
    }
}
