package ui.dialog;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pages the replies of CommentDetailDialog. onLoadMore advances pageIndex and onRefresh resets it to 1, and both
 * reload through loadReplies.
 */
public final class RefreshListener implements OnRefreshLoadMoreListener {
    public final CommentDetailDialog owner;

    public RefreshListener(CommentDetailDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        owner.pageIndex++;
        owner.loadReplies();
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout layout) {
        owner.pageIndex = 1;
        owner.loadReplies();
    }
}
