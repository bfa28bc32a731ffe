/*
 * Load-more handler for StarMovieListFragment that moves to the next page, drops the adapter's
 * footers and reloads.
 */
package app.cache.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.ui.fragment.StarMovieListFragment;

public final class StarMovieLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final StarMovieListFragment fragment;

    public StarMovieLoadMoreListener(StarMovieListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        StarMovieListFragment host = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // While a load is running the event is ignored, so page is not advanced twice for one
        // fetch. For example, page 2 becomes 3 only once.
        if(!host.loading) {
            ++host.page;
            BaseQuickAdapter adapter = host.adapter;
            if(adapter != null) {
                adapter.removeAllFooterView();
            }

            host.loadData();
        }

    }

}
