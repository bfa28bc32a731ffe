/*
 * Handles a click on an image tag row. When the item's isAIVip is false, the click only opens a
 * dialog whose confirm button runs ActionClickListener code 0. Otherwise the click toggles
 * selection and keeps at most one selected item per parent id. Each time, the store's list is
 * copied into a new list before setValue, so LiveData observers receive a fresh instance.
 */
package app.renvavan;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.ralrenia.cache.bean.imagine.Tags;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import adapter.TagViewHolder;
import dialog.AlertDialogBuilder;
import store.SelectedTagsStore;

public final class TagItemClickListener implements View.OnClickListener {
    public final Tags item;
    public final ImagineTagAdapter adapter;
    public final TagViewHolder holder;

    public TagItemClickListener(final Tags item, final ImagineTagAdapter adapter, final TagViewHolder holder) {
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
    }

    @java.lang.Override
    public void onClick(View v) {
        final Tags item = this.item;
        final ImagineTagAdapter adapter = this.adapter;
        final TagViewHolder holder = this.holder;
        if (!item.isAIVip()) {
            final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(adapter.activity);
            dialogBuilder.setMessage("您还不是AI VIP，立即开通AI VIP！");
            dialogBuilder.setCancelText("知道了");
            dialogBuilder.setConfirmText("去开通");
            dialogBuilder.confirmListener = new ActionClickListener(0);
            dialogBuilder.show();
        } else {
            final MutableLiveData<List<Tags>> selectedTags = SelectedTagsStore.selectedTags;
            List<Tags> tags = selectedTags.getValue();
            // This throws if the store holds no list, so the list must be set before any tag is
            // clicked.
            Objects.requireNonNull(tags);
            if (item.getSelected()) {
                /** 取消**/
                item.setSelected(false);
                tags.remove(item);
                final List<Tags> picked = new ArrayList();
                picked.addAll(tags);
                selectedTags.setValue(picked);
            } else {
                int i = 0;
                // Walks all adapter items to deselect a selected sibling with the same parent id
                // and to redraw the visible sibling rows. The clicked item matches too, but it is
                // unselected, so only its row is redrawn. Example: with A selected under pid 3,
                // clicking B under pid 3 removes A and then adds B, leaving one entry for that
                // pid.
                for (final Object o : adapter.data) {
                    final Tags t = (Tags) o;
                    int pos = i++;
                    if (Objects.equals(t.getPid(), item.getPid())) {
                        if (t.getSelected()) {
                            /** 取消父类型的item之前选中的二级item**/
                            t.setSelected(false);
                            final List<Tags> storedTags = SelectedTagsStore.selectedTags.getValue();
                            if (storedTags != null) {
                                storedTags.remove(t);
                            }
                        }
                        final TagViewHolder siblingHolder = adapter.getHolder(pos);
                        if (siblingHolder != null) {
                            adapter.updateSelectState(siblingHolder, t);
                        }
                    }
                }
                /** 选中**/
                item.setSelected(true);
                tags.add(item);
                final List<Tags> list = new ArrayList();
                list.addAll(tags);
                SelectedTagsStore.selectedTags.setValue(list);
            }
            // Runs in both branches, so the clicked row always reflects its new state.
            adapter.updateSelectState(holder, item);
        }
    }
}
