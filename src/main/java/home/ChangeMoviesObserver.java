/*
 * Handles a successful batch fetch for one home module. It swaps the batch adapter's data and
 * advances the module's page, so the next 换一换 asks for the page after it.
 */
package home;

import android.app.Activity;
import android.content.Context;

import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Movies;

import api.ApiObserver;
import block.MovieBatchAdapter;
import section.DataItemHolder;

/** Shows the batch that a module's "换一换" fetched and moves the module on to the next page. */
public final class ChangeMoviesObserver extends ApiObserver<ListEntity<Movies>> {
    private final DataItemHolder data;
    private final MovieBatchAdapter batchAdapter;

    public ChangeMoviesObserver(Context context, DataItemHolder data, ItemActionHandler adapter, MovieBatchAdapter batchAdapter) {
        // context must be an Activity, or this cast throws; the true flag goes to ApiObserver as
        // given.
        super((Activity) context, true);
        this.data = data;
        this.batchAdapter = batchAdapter;
    }

    @Override
    public void onHandleSuccess(ListEntity<Movies> movies) {
        batchAdapter.setNewData(movies.getList());
        // The page advances only on success, so a failed fetch asks for the same page again next
        // time.
        data.page++;
    }
}
