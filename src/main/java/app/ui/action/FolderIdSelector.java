/*
 * A singleton Kotlin one-argument function that maps a SheetFolder to its id, for turning a folder
 * list into a list of ids.
 */
package app.ui.action;

import com.ralrenia.cache.bean.SheetFolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FolderIdSelector extends Lambda implements Function1 {
    public static final FolderIdSelector INSTANCE = new FolderIdSelector();

    public FolderIdSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object item) {
        SheetFolder sheetFolder = (SheetFolder) item;
        // A null item throws here; an item that is not a SheetFolder has already failed the cast
        // above.
        Intrinsics.checkNotNullParameter(sheetFolder, "it");
        return sheetFolder.getId();
    }
}
