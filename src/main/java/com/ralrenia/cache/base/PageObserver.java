/*
 * Feeds one page of a list reply into a fragment's adapter and refresh layout. Both spinners stop
 * first, and then the fragment's page field decides between replacing and appending. A short page
 * turns off further loading. The fragment must set page before it sends the request, because the
 * field is read only when the reply arrives.
 */
package com.ralrenia.cache.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.bean.ListEntity;

import api.ApiObserver;

/**
 * One page of a paged list's answer: page 1 replaces the adapter's rows, later pages append, and
 * a page shorter than pageSize ends load-more.
 */
public class PageObserver<T> extends ApiObserver<ListEntity<T>> {
    private final AppRefreshFragment fragment;
    private final BaseQuickAdapter<T, ?> adapter;
    private final int pageSize;

    public PageObserver(AppRefreshFragment fragment, BaseQuickAdapter<T, ?> adapter, int pageSize) {
        super(fragment.getActivity(), true);
        this.fragment = fragment;
        this.adapter = adapter;
        this.pageSize = pageSize;
    }

    @Override
    public void onHandleSuccess(ListEntity<T> data) {
        // Both finish calls run whatever gesture started the request, so one observer serves both
        // pull-to-refresh and load-more.
        fragment.getSmartRefresh().finishRefresh();
        fragment.getSmartRefresh().finishLoadMore();
        if (fragment.page == 1) {
            adapter.setNewData(data.getList());
        } else {
            adapter.addData(data.getList());
        }
        // With pageSize 20, a reply of 20 rows keeps load-more on and a reply of 7 rows ends it;
        // an empty list adds nothing and also ends it.
        if (data.getList().size() < pageSize) {
            fragment.getSmartRefresh().finishLoadMoreWithNoMoreData();
        }
    }
}
