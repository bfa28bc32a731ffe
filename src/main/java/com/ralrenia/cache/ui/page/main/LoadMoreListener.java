/*
 * On load-more, dispatches by type; every type, case 0 included, treats the target as
 * ProductDetailActivity, advances its page and loads that next page of movies.
 */
package com.ralrenia.cache.ui.page.main;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/** Load-more of a page's list: case 0 the producer's movies. */
public final class LoadMoreListener implements OnLoadMoreListener {
    public final int type;
    public final Object target;

    public LoadMoreListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        switch (type) {
            case 0:
            default:
                ProductDetailActivity activity = (ProductDetailActivity) target;
                // page is raised before loadMovies so the request asks for the next page, for
                // example page 1 becomes 2.
                activity.page++;
                activity.loadMovies();
        }
    }
}
