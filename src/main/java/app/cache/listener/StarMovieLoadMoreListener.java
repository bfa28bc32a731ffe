package app.cache.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.ui.fragment.StarMovieListFragment;

public final class StarMovieLoadMoreListener implements oc.e_2 {
    public final StarMovieListFragment fragment;

    public StarMovieLoadMoreListener(StarMovieListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void n(lc.e_2 it) {
        StarMovieListFragment host = this.fragment;
        xe.j_2.f(it, "it");
        // A load-more that arrives while loading is ignored, so the page advances only once per
        // load. For example, 2 becomes 3, not 4. The page is incremented before loadData runs.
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
