/*
 * Shows one order state's list of the user's AI orders, with the refresh and paging of
 * AppRefreshFragment. initRecycler reads typeId and stateId from the fragment arguments into a
 * RecordListAdapter, and loadData then requests the page number held in page with the adapter's
 * aiType and orderStatus. Page 1 replaces the rows and later pages append, and every reply,
 * success or error, closes the refresh and load-more indicators.
 */
package com.ralrenia.cache.ui.page.ai.record;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.AppRefreshFragment;
import com.ralrenia.cache.bean.AIOrdersBean;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.List;

import api.ApiClient;
import api.ApiObserver;
import dralator.RecordListAdapter;

/** One state's page of the creation records: the user's orders of typeId in stateId. */
public class DralaTorItemsFragment extends AppRefreshFragment {
    public RecordListAdapter adapter;

    public DralaTorItemsFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    public void initRecycler() {
        // requireArguments throws IllegalStateException when no Bundle was set, so this fragment
        // must be created with typeId and stateId arguments before initRecycler runs.
        adapter = new RecordListAdapter(requireActivity(), requireArguments().getString("typeId"), requireArguments().getString("stateId"));
        getRecyclerView().setLayoutManager(new LinearLayoutManager(requireActivity()));
        getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // Copies page now so the reply is handled against the page that was requested, even if
        // page changes before it arrives.
        final int loading = page;
        ApiClient.get().getAIOrders(adapter.aiType, adapter.orderStatus, loading)
                .compose(new ActivityLifecycleBinder<>((RxAppCompatActivity) requireActivity()))
                .subscribe(new ApiObserver<List<AIOrdersBean>>(requireActivity(), true) {
                    @Override
                    public void onHandleSuccess(List<AIOrdersBean> data) {
                        // Page 1 is a refresh and drops the old rows; later pages append, so page
                        // 2 with 10 rows grows a 10-row list to 20.
                        if (loading == 1) adapter.data.clear();
                        adapter.data.addAll(data);
                        adapter.notifyDataSetChanged();
                        // Both indicators are closed, since either a pull-to-refresh or a
                        // load-more gesture may have started this load.
                        getSmartRefresh().finishRefresh();
                        // An empty page is taken as the end of the list and turns load-more into
                        // its no-more-data state.
                        if (data.isEmpty()) getSmartRefresh().finishLoadMoreWithNoMoreData();
                        else getSmartRefresh().finishLoadMore();
                    }

                    @Override
                    public void onHandleError(String msg) {
                        // super keeps the base error handling; the indicators are then stopped so
                        // the list does not stay spinning.
                        super.onHandleError(msg);
                        getSmartRefresh().finishRefresh();
                        getSmartRefresh().finishLoadMore();
                    }
                });
    }
}
