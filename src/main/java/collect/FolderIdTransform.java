/*
 * Turns a SheetFolder into its id as text for any caller that takes a Kotlin Function1. The
 * stateless INSTANCE can be shared, and an id of 42 becomes "42".
 */
package collect;

import com.ralrenia.cache.bean.SheetFolder;

import kotlin.jvm.functions.Function1;

/** A folder's id as text, for joining the ids of the checked folders. */
public final class FolderIdTransform implements Function1<SheetFolder, CharSequence> {
    public static final FolderIdTransform INSTANCE = new FolderIdTransform();

    @Override
    public CharSequence invoke(SheetFolder folder) {
        return String.valueOf(folder.getId());
    }
}
