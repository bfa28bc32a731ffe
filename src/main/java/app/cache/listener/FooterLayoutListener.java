/*
 * One-shot layout listener that adds a CommonFooterView to SubscriptionFragment's adapter once the
 * list has been laid out. SubscriptionListCallback registers it after a short page.
 */
package app.cache.listener;

import android.view.View;
import android.view.ViewTreeObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.ui.fragment.SubscriptionFragment;
import com.ralrenia.cache.ui.widget.CommonFooterView;

public final class FooterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SubscriptionFragment fragment;

    public FooterLayoutListener(SubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        SubscriptionFragment host = this.fragment;
        View listView = this.fragment.listView;
        if(listView != null) {
            // It unregisters itself first, so the footer is added once and not on every later
            // layout pass.
            ViewTreeObserver observer = listView.getViewTreeObserver();
            if(observer != null) {
                observer.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
            }
        }

        // The footer is built from the fragment's current views and footerTip. With no adapter it
        // is created but never attached.
        CommonFooterView footerView = new CommonFooterView(host.mActivity, host.listView, host.refreshLayout, host.footerTip);
        BaseQuickAdapter adapter = host.adapter;
        if(adapter != null)
            adapter.addFooterView((View)footerView);

    }

}
