package app.cache.listener;

import com.ralrenia.cache.ui.fragment.FollowVideoAuthorFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Pull-to-refresh on followed authors just calls loadData. No page counter is reset here.
 */
public final class FollowRefreshListener implements oc.f_2 {
    public final FollowVideoAuthorFragment fragment;

    public FollowRefreshListener(FollowVideoAuthorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void y(SmartRefreshLayout it) {
        FollowVideoAuthorFragment host = this.fragment;
        xe.j_2.f(it, "it");
        host.loadData();
    }

}
