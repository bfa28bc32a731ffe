/*
 * Applies a page of the subscription list to SubscriptionFragment, using its page field to choose
 * between replacing and appending adapter data. After each success it shows or hides dataView. On
 * a page of fewer than 20 items it also turns off load-more, removes the footers and registers a
 * FooterLayoutListener, which adds a fresh footer after the next layout. Errors only stop the
 * refresh and load-more indicators.
 */
package app.cache.listener;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.ui.fragment.SubscriptionFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.ApiObserver;

public final class SubscriptionListCallback extends ApiObserver {
    public final SubscriptionFragment fragment;

    public SubscriptionListCallback(SubscriptionFragment fragment, FragmentActivity activity) {
        super(activity, false);
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
        // Both indicators are stopped since either may have started the request. Data, page and
        // views are left as they were.
        SubscriptionFragment subscriptionFragment = this.fragment;
        {
            SmartRefreshLayout refreshLayout = subscriptionFragment.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }

            refreshLayout = subscriptionFragment.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onHandleSuccess(Object t) {
        boolean hasData = false;
        ListEntity list = (ListEntity)t;
        SubscriptionFragment subscriptionFragment = this.fragment;
        {
            // finishRefresh runs for every page, so the refresh indicator always stops after a
            // success.
            SmartRefreshLayout refreshLayout = subscriptionFragment.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }

            if (list == null) {
                // A null result is treated as an empty page from here on.
                list = new ListEntity();
            }
            BaseQuickAdapter adapter;
            if (subscriptionFragment.page == 1) {
                refreshLayout = subscriptionFragment.refreshLayout;
                if (refreshLayout != null) {
                    // Load-more is turned on for every first page and may be switched off again
                    // below if the page is short.
                    refreshLayout.setEnableLoadMore(true);
                }

                adapter = subscriptionFragment.adapter;
                if (adapter != null) {
                    adapter.setNewData(list.getList());
                }
            } else  {
                refreshLayout = subscriptionFragment.refreshLayout;
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }

                // An empty later page adds nothing and skips the redraw.
                if (list.getList().size() > 0) {
                    adapter = subscriptionFragment.adapter;
                    if (adapter != null) {
                        adapter.addData(list.getList());
                    }

                    RecyclerView.Adapter recyclerAdapter = subscriptionFragment.adapter;
                    if (recyclerAdapter != null) {
                        recyclerAdapter.notifyDataSetChanged();
                    }
                }
            }

            // hasData also holds on any later page, so an empty one keeps dataView shown, as the
            // earlier items stay in the adapter.
            if (list.getList().size() > 0 || subscriptionFragment.page > 1) {
                hasData = true;
            }

            View dataView = subscriptionFragment.dataView;
            if (dataView != null) {
                int visibility;
                // hasData picks 0, which is View.VISIBLE, and otherwise 8, which is View.GONE.
                if (hasData) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }

                dataView.setVisibility(visibility);
            }

            // 20 is the size treated as a full page. For example, 12 items end paging, while 20
            // keep load-more on.
            if (list.getList().size() < 20) {
                refreshLayout = subscriptionFragment.refreshLayout;
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadMore(false);
                }

                adapter = subscriptionFragment.adapter;
                if (adapter != null) {
                    // Existing footers are removed first, so a footer from an earlier page is not
                    // left beside the new one.
                    adapter.removeAllFooterView();
                }

                View listView = subscriptionFragment.listView;
                if (listView != null) {
                    ViewTreeObserver observer = listView.getViewTreeObserver();
                    if (observer != null) {
                        // The footer is not added here but by FooterLayoutListener after the next
                        // layout pass of the list.
                        ViewTreeObserver.OnGlobalLayoutListener listener = new FooterLayoutListener(subscriptionFragment);
                        observer.addOnGlobalLayoutListener(listener);
                    }
                }
            }

        }
    }
}
