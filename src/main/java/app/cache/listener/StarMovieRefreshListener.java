/*
 * Pull-to-refresh handler for StarMovieListFragment that restarts paging from page 1, removes the
 * adapter's footers and reloads.
 */
package app.cache.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.ui.fragment.StarMovieListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class StarMovieRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final StarMovieListFragment fragment;

    public StarMovieRefreshListener(StarMovieListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        StarMovieListFragment host = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // Unlike load-more, this runs even while a load is in progress. page must be reset before
        // loadData so that the first page is requested.
        host.page = 1;
        BaseQuickAdapter adapter = host.adapter;
        if(adapter != null) {
            adapter.removeAllFooterView();
        }

        host.loadData();
    }

}
