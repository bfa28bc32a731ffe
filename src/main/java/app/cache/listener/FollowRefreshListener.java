/*
 * Pull-to-refresh handler for FollowVideoAuthorFragment that reloads its data through loadData. It
 * changes no paging state itself, and a null RefreshLayout argument throws before the reload.
 */
package app.cache.listener;

import com.ralrenia.cache.ui.fragment.FollowVideoAuthorFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FollowRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final FollowVideoAuthorFragment fragment;

    public FollowRefreshListener(FollowVideoAuthorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        FollowVideoAuthorFragment host = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        host.loadData();
    }

}
