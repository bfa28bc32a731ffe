/*
 * Receives one page of a paged list request for ClassifyItemFragment and drives the fragment's
 * refresh layout, adapter and LoadSir status views from it. The fragment's page field decides the
 * mode: page 1 replaces the adapter data and ends the pull-to-refresh, while later pages append
 * and end the load-more. On success a short page marks the end of data, and an adapter left empty
 * shows the empty view. On error both indicators are stopped and load-more is disabled.
 */
package app.cache.listener;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.core.LoadService;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.ui.fragment.ClassifyItemFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import api.ApiObserver;
import app.status.EmptyCallback;
import app.status.ErrorCallback;

public final class ClassifyListCallback extends ApiObserver {
    public final ClassifyItemFragment fragment;

    public ClassifyListCallback(ClassifyItemFragment fragment, FragmentActivity context, boolean showDialog) {
        super(context, showDialog);
        this.fragment = fragment;
    }

    @Override
    public void onHandleError(String msg) {
        // Throws at once if msg is null, before the base handler runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        super.onHandleError(msg);

        // Both indicators are finished because this handler does not know which of them started
        // the request.
        SmartRefreshLayout refreshLayout = this.fragment.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        refreshLayout = this.fragment.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        refreshLayout = this.fragment.refreshLayout;
        if (refreshLayout != null) {
            // Load-more stays off until a later first-page success turns it back on in
            // onHandleSuccess.
            refreshLayout.setEnableLoadMore(false);
        }
        // The error view replaces the list only for a first-page failure with no rows shown. A
        // null adapter leaves list null, so no error view appears. A failed later page keeps the
        // loaded items visible.
        if(this.fragment.page == 1) {
            BaseQuickAdapter adapter = this.fragment.adapter;
            List list;
            if (adapter != null) {
                list = adapter.getData();
            }
            else {
                list = null;
            }
            if(list != null && list.isEmpty()) {
                LoadService loadService = this.fragment.loadService;
                if(loadService != null) {
                    loadService.showCallback(ErrorCallback.class);
                }
            }
        }
    }

    @Override
    public void onHandleSuccess(Object t) {
        List pageItems;
        BaseQuickAdapter adapter;
        LoadService loadService;
        ListEntity entity = (ListEntity)t;
        // The success view is shown first so that an empty result can switch it to the empty view
        // at the end of this method.
        loadService = this.fragment.loadService;
        if(loadService != null) {
            loadService.showSuccess();
        }

        SmartRefreshLayout refreshLayout;
        if(this.fragment.page == 1) {
            refreshLayout = this.fragment.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            refreshLayout = this.fragment.refreshLayout;
            if (refreshLayout != null) {
                // A fresh first page re-enables load-more, which onHandleError turns off.
                refreshLayout.setEnableLoadMore(true);
            }
            BaseQuickAdapter firstPageAdapter = this.fragment.adapter;
            List firstPage;
            if(firstPageAdapter != null) {
                if(entity != null) {
                    firstPage = entity.getList();
                }
                else {
                    firstPage = null;
                }
                // setNewData replaces all rows, and a null entity passes null here.
                firstPageAdapter.setNewData(firstPage);
            }
        }else {
            refreshLayout = this.fragment.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
            adapter = this.fragment.adapter;
            if(adapter != null) {
                if(entity != null) {
                    pageItems = entity.getList();
                }
                else {
                    pageItems = null;
                }
                // On a later page, a null entity throws here before addData is called.
                kotlin.jvm.internal.Intrinsics.checkNotNull(pageItems);
                adapter.addData(pageItems);
            }
        }
        if(entity != null) {
            pageItems = entity.getList();
        }
        else {
            pageItems = null;
        }
        // This check also throws for a null entity on the first page, after the adapter has
        // already been reset.
        kotlin.jvm.internal.Intrinsics.checkNotNull(pageItems);
        // The finishLoadMoreWithNoMoreData() call is reached only for a page shorter than fragment.pageSize. For example, 7
        // items with a pageSize of 20 reaches it, while a full page of 20 skips it.
        if (pageItems.size() < this.fragment.pageSize) {
            refreshLayout = this.fragment.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        adapter = this.fragment.adapter;
        List allItems;
        if(adapter != null) {
            allItems = adapter.getData();
        }
        else {
            allItems = null;
        }
        // The empty view appears only when the adapter ends with no rows, for example after a
        // first page of 0 items. An empty later page keeps the earlier rows, so the view is not
        // shown.
        if(allItems != null && allItems.isEmpty()) {
            loadService = this.fragment.loadService;
            if(loadService != null) {
                loadService.showCallback(EmptyCallback.class);
            }
        }
    }

}
