/*
 * Keeps a flat list in which a MoviesTag group row is followed by its VideoTag rows while it is
 * expanded. setTags builds that list from one group. Tapping a tag flips its selected flag, adds
 * it to or removes it from the caller's selectedTags, and copies that collection's size into every
 * group's count; it then redraws and runs onChange. Group rows get an ExpandClickListener, and
 * expand and collapse insert or cut the group's sub-items right after the group.
 */
package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.MoviesTag;
import com.ralrenia.cache.bean.VideoTag;

import app.ui.listener.ExpandClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The tag picker's rows: each MoviesTag group with its chosen count, then its tags. A tap on a
 * tag chooses it or takes it back, in the picker's selectedTags; a tap on a group folds its tags
 * away or shows them again.
 */
public class ExpandableItemAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * selectedTags belongs to the caller and is changed in place; onChange runs after each tag
     * tap, once the redraw has been requested.
     */
    public ExpandableItemAdapter(Collection<VideoTag> selectedTags, Runnable onChange) {
        super(R.layout.item_tag_pick, new ArrayList<>());
        setOnItemClickListener((adapter, view, position) -> {
            MultiItemEntity item = getItem(position);
            // Group rows are skipped here, because convert gives them a click listener of their
            // own.
            if (!(item instanceof VideoTag)) return;
            VideoTag tag = (VideoTag) item;
            tag.setSelected(!tag.isSelected());
            if (tag.isSelected()) selectedTags.add(tag); else selectedTags.remove(tag);
            for (MultiItemEntity row : getData()) {
                // Every group shows the total number chosen, not only its own; with two tags
                // chosen, each group title ends in " (2)".
                if (row instanceof MoviesTag) ((MoviesTag) row).setSelectedCount(selectedTags.size());
            }
            notifyDataSetChanged();
            onChange.run();
        });
    }

    /** One group holding all the tags. */
    public void setTags(String group, List<VideoTag> tags) {
        List<MultiItemEntity> rows = new ArrayList<>();
        MoviesTag title = new MoviesTag(group);
        // The tags are both the group's sub-items and rows of their own, so the new list starts
        // with the tags already shown below the group.
        title.getSubItems().addAll(tags);
        rows.add(title);
        rows.addAll(tags);
        setNewData(rows);
    }

    /** Groups and tags keep apart holders, as a group's row has its own click. */
    @Override
    protected int getDefItemViewType(int position) {
        // Returns 1 for a group and 0 for a tag, so recycled holders are never swapped between the
        // two kinds.
        return getData().get(position) instanceof MoviesTag ? 1 : 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof MoviesTag) {
            MoviesTag group = (MoviesTag) item;
            helper.itemView.setOnClickListener(new ExpandClickListener(helper, group, this, 0));
            helper.setText(R.id.tv_tag, group.getTitle() + (group.getSelectedCount() > 0 ? " (" + group.getSelectedCount() + ")" : ""));
        } else {
            VideoTag tag = (VideoTag) item;
            helper.setText(R.id.tv_tag, (tag.isSelected() ? "✓ " : "    ") + tag.getTitle());
        }
    }

    /** Shows the tags of the group at this adapter position below it. */
    public void expand(int position) {
        // The position passed in counts header views, so the header count is taken off to index
        // the data list.
        MoviesTag group = (MoviesTag) getItem(position - getHeaderLayoutCount());
        // Returns early when already expanded, so the sub-items are never inserted twice.
        if (group.isExpanded()) return;
        group.setExpanded(true);
        // With no header and the group at 0 holding 3 tags, the tags go into data indices 1 to 3,
        // and rows 1 to 3 are reported as inserted.
        getData().addAll(position - getHeaderLayoutCount() + 1, group.getSubItems());
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, group.getSubItems().size());
    }

    /** Folds away the tags of the group at this adapter position. */
    public void collapse(int position) {
        MoviesTag group = (MoviesTag) getItem(position - getHeaderLayoutCount());
        if (!group.isExpanded()) return;
        group.setExpanded(false);
        int first = position - getHeaderLayoutCount() + 1;
        // Cuts exactly as many rows as the group holds, starting right after it; this relies on
        // those rows being the sub-items that expand put there.
        getData().subList(first, first + group.getSubItems().size()).clear();
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, group.getSubItems().size());
    }
}
