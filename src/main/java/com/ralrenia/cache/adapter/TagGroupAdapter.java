package com.ralrenia.cache.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.MoviesTag;
import com.ralrenia.cache.bean.VideoTag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The tag picker's rows: each MoviesTag group with its chosen count, then its tags. A tap on a
 * tag chooses it or takes it back, in the picker's selectedTags.
 */
public class TagGroupAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public TagGroupAdapter(Collection<VideoTag> selectedTags, Runnable onChange) {
        super(R.layout.item_tag_pick, new ArrayList<>());
        setOnItemClickListener((adapter, view, position) -> {
            MultiItemEntity item = getItem(position);
            if (!(item instanceof VideoTag)) return;
            VideoTag tag = (VideoTag) item;
            tag.setSelected(!tag.isSelected());
            if (tag.isSelected()) selectedTags.add(tag); else selectedTags.remove(tag);
            for (MultiItemEntity row : getData()) {
                if (row instanceof MoviesTag) ((MoviesTag) row).setSelectedCount(selectedTags.size());
            }
            notifyDataSetChanged();
            onChange.run();
        });
    }

    /** One group holding all the tags. */
    public void setTags(String group, List<VideoTag> tags) {
        List<MultiItemEntity> rows = new ArrayList<>();
        rows.add(new MoviesTag(group));
        rows.addAll(tags);
        setNewData(rows);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof MoviesTag) {
            MoviesTag group = (MoviesTag) item;
            helper.setText(R.id.tv_tag, group.getTitle() + (group.getSelectedCount() > 0 ? " (" + group.getSelectedCount() + ")" : ""));
        } else {
            VideoTag tag = (VideoTag) item;
            helper.setText(R.id.tv_tag, (tag.isSelected() ? "✓ " : "    ") + tag.getTitle());
        }
    }
}
