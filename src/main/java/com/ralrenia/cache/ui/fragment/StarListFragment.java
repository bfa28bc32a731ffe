/*
 * Lists stars 20 to a page and keeps them in starList, the same list object the StarListAdapter
 * holds, so changes show after notifyDataSetChanged. loadData clears the list on page 1, appends
 * otherwise, and marks the end when a page returns fewer than 20 rows. The fragment registers with
 * EventBus in initRecycler and unregisters in onDestroyView. In between, each SubscribeStateEvent
 * updates the matching star's subscription flag.
 */
package com.ralrenia.cache.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.adapter.StarListAdapter;
import com.ralrenia.cache.base.AppRefreshFragment;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Star;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import api.ApiObserver;
import app.cache.listener.StarItemClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The stars, 20 a page; starList is the adapter's list, kept in step with subscribe events. */
public class StarListFragment extends AppRefreshFragment {
    /**
     * final because the adapter holds this exact list; it must be changed in place and never
     * replaced.
     */
    public final List<Star> starList = new ArrayList<>();
    public StarListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    public void initRecycler() {
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new StarListAdapter(starList);
        adapter.bindToRecyclerView(getRecyclerView());
        adapter.setOnItemChildClickListener(new StarItemClickListener(adapter, this));
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData() {
        ApiClient.get().getStarList(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new ApiObserver<ListEntity<Star>>(getActivity(), true) {
                    @Override
                    public void onHandleSuccess(ListEntity<Star> data) {
                        // Both indicators are finished whichever action started the load, refresh
                        // or load-more.
                        getSmartRefresh().finishRefresh();
                        getSmartRefresh().finishLoadMore();
                        // Page 1 means a first load or a refresh, so the old rows are dropped
                        // before the new ones are added.
                        if (page == 1) {
                            starList.clear();
                        }
                        starList.addAll(data.getList());
                        adapter.notifyDataSetChanged();
                        // For example, a page of 20 keeps load-more open, while 13 or 0 rows mark
                        // that there is no more data.
                        if (data.getList().size() < 20) {
                            getSmartRefresh().finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onHandleError(String msg) {
                        super.onHandleError(msg);
                        getSmartRefresh().finishRefresh();
                        getSmartRefresh().finishLoadMore();
                    }
                });
    }

    @Subscribe
    public void onSubscribeStateEvent(common.SubscribeStateEvent event) {
        // Every star with a matching id is updated, not only the first; ids are compared with
        // equals, not ==.
        for (Star star : starList) {
            if (star.getId().equals(event.id)) {
                star.setIs_subscrib(event.state);
            }
        }
        // Runs even when no star matched; the redraw then changes nothing.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EventBus throws when an already registered subscriber registers again, so each view's
        // register in initRecycler needs this matching unregister.
        EventBus.getDefault().unregister(this);
    }
}
