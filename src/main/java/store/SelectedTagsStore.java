package store;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.r_2;

import com.ralrenia.cache.bean.imagine.Tags;

import java.util.List;

/**
 * The imagine picker's shared state: the picked tags, a request to open the AI recharge, and a
 * signal that the picked list was changed in place.
 */
public final class SelectedTagsStore {
    public static final r_2<List<Tags>> selectedTags = new r_2<>();
    public static final MutableLiveData<Boolean> rechargeEvent = new MutableLiveData<>();
    public static final r_2<Boolean> tagsChanged = new r_2<>();

    private SelectedTagsStore() {
    }
}
