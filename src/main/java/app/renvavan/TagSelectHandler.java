/*
 * Callback that receives the sub-tag picked for a chip, or null, applies that choice to the chip,
 * updates the shared selected list with a fresh copy, and closes the popup.
 */
package app.renvavan;

import androidx.lifecycle.MutableLiveData;

import com.ralrenia.cache.bean.imagine.Tags;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import adapter.TagViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import store.SelectedTagsStore;

public final class TagSelectHandler extends Lambda implements Function1 {
    public TagSelectHandler(TagAdapter tagAdapterIn, Tags tags, TagViewHolder holderIn, TagPopupWindow popupWindow) {
        super(1);
        this.owner = tagAdapterIn;
        this.tag = tags;
        this.holder = holderIn;
        this.callback = popupWindow;
    }

    @java.lang.Override
    public Object invoke(Object object) {
        Tags selected = (Tags) object;
        // This call must come before setSelectTag. Clearing wipes this chip's own sub-tag and
        // drops the chip from the list, so the add below never leaves it in the list twice.
        // Example: chip A under pid 4 holds X and the user picks Y. A is cleared and removed, then
        // set to Y and added once.
        owner.clearSiblingSelection(tag);
        tag.setSelectTag(selected);
        tag.setSelected(selected != null);
        owner.updateTagState(holder, tag);
        MutableLiveData<List<Tags>> selectedTagsLiveData = SelectedTagsStore.selectedTags;
        List<Tags> currentTags = selectedTagsLiveData.getValue();
        Objects.requireNonNull(currentTags);
        if (tag.getSelected()) {
            currentTags.add(tag);
        } else {
            currentTags.remove(tag);
        }
        List<Tags> updatedTags = new ArrayList();
        updatedTags.addAll(currentTags);
        selectedTagsLiveData.setValue(updatedTags);
        callback.close();
        return Unit.INSTANCE;
    }

    public final Tags tag;
    public final TagAdapter owner;
    public final TagPopupWindow callback;
    public final TagViewHolder holder;
}
