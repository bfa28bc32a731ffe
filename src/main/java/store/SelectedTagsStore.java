/*
 * Static MutableLiveData holders shared by every observer in the process; each starts with no
 * value, so getValue() returns null until something posts to it.
 */
package store;

import androidx.lifecycle.MutableLiveData;

import com.ralrenia.cache.bean.imagine.Tags;

import java.util.List;

/**
 * The imagine picker's shared state: the picked tags, a request to open the AI recharge, and a
 * signal that the picked list was changed in place.
 */
public final class SelectedTagsStore {
    public static final MutableLiveData<List<Tags>> selectedTags = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> rechargeEvent = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> tagsChanged = new MutableLiveData<>();

    /**
     * Not instantiable; only the static holders are used.
     */
    private SelectedTagsStore() {
    }
}
