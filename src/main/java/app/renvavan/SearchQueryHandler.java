/*
 * One-argument Kotlin function that takes a search string, stores it on the fragment as the search
 * keyword and reloads the fragment.
 */
package app.renvavan;

import com.ralrenia.cache.ui.ai.main.imagine.RenvaVanFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchQueryHandler extends Lambda implements Function1 {
    public SearchQueryHandler(RenvaVanFragment fragmentIn) {
        super(1);
        this.fragment = fragmentIn;
    }

    @java.lang.Override
    public Object invoke(Object object) {
        // A null argument passes the String cast and is stored as is.
        final String it = (String) object;
        fragment.searchKeyword = it;
        fragment.reload();
        return Unit.INSTANCE;
    }

    public final RenvaVanFragment fragment;
}
