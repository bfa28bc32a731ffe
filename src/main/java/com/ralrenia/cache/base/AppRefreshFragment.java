/*
 * Base list fragment that binds a SmartRefreshLayout and RecyclerView from the subclass layout and
 * tracks a 1-based page number for paging. Pull-to-refresh sets the page back to 1 and load-more
 * advances it before asking for data, while reload keeps the current page.
 */
package com.ralrenia.cache.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class AppRefreshFragment extends BaseVideoFragment implements OnRefreshLoadMoreListener {
    public int page = 1;
    public SmartRefreshLayout smartRefresh;
    public RecyclerView recyclerView;

    /**
     * A subclass that returns true sends refresh, load-more and reload through onFirstLoad,
     * bypassing its once-only guard. Every other subclass uses loadData.
     */
    public boolean isRefreshable() {
        return false;
    }

    @Override
    public final void initViews() {
        // The subclass layout must contain refresh_layout and recycler_view, since the listener is
        // set on the looked-up refresh layout right after.
        smartRefresh = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        getSmartRefresh().setOnRefreshLoadMoreListener(this);
        initRecycler();
    }

    public abstract void initRecycler();

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before loading, so a fragment on page 1 requests page 2; the loaders read
        // page for the request.
        page++;
        if (isRefreshable()) {
            onFirstLoad();
        } else {
            loadData();
        }
    }

    @Override
    public final void onReload(View v) {
        showLoading();
        // The page is left as it was, so a reload after a failed load-more asks for that same page
        // again.
        if (isRefreshable()) {
            onFirstLoad();
        } else {
            loadData();
        }
    }

    public final SmartRefreshLayout getSmartRefresh() {
        return smartRefresh;
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        // Back to the first page: for example, after loading page 3, a pull reloads from page 1.
        page = 1;
        if (isRefreshable()) {
            onFirstLoad();
        } else {
            loadData();
        }
    }
}
