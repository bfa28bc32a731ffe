package app.ui.action;

import com.ralrenia.cache.bean.SheetFolder;

import functions.ClickHandler;

import runtime.KotlinChecks;
import runtime.TypedLambda;

/**
 * A shared one-argument function that maps a SheetFolder to its id. The input must be a non-null
 * SheetFolder.
 */
public final class FolderIdSelector extends TypedLambda implements ClickHandler {
    public static final FolderIdSelector INSTANCE = new FolderIdSelector();

    public FolderIdSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SheetFolder sheetFolder = (SheetFolder) obj;
        KotlinChecks.requireParameter(sheetFolder, "it");
        return sheetFolder.getId();
    }
}
