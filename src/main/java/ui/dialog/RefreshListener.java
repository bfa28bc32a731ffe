package ui.dialog;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Pages the replies of CommentDetailDialog. n advances pageIndex and y resets it to 1, and both
 * reload through loadReplies.
 */
public final class RefreshListener implements oc.g_2 {
    public final CommentDetailDialog owner;

    public RefreshListener(CommentDetailDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void n(@NonNull lc.e_2 refreshLayout) {
        owner.pageIndex++;
        owner.loadReplies();
    }

    @Override
    public final void y(@NonNull SmartRefreshLayout layout) {
        owner.pageIndex = 1;
        owner.loadReplies();
    }
}
