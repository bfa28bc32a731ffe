/*
 * Lists the producers matching a keyword in a RecyclerView built in code, using a ProductAdapter
 * given the row layout and the follow view's id. Child taps go to ChildClickListener case 1 and
 * row taps to ProductItemClickListener case 4, both given this fragment. FollowObserver takes the
 * answer to a follow request, sets the product's subscribed flag and redraws its row through the
 * fragment's public adapter.
 */
package com.ralrenia.cache.ui.page.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.adapter.ProductAdapter;
import com.ralrenia.cache.base.BaseImmersionFragment;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.ProductData;

import api.ApiClient;
import api.ApiObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The search page's producer tab: the producers whose name has the keyword. */
public class SearchProductFragment extends BaseImmersionFragment {
    public BaseQuickAdapter<ProductData, BaseViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is made each time the view is created. search and FollowObserver write
        // into whichever adapter is current.
        adapter = new ProductAdapter(R.layout.item_search_product, R.id.tv_follow);
        adapter.bindToRecyclerView(list);
        adapter.setOnItemChildClickListener(new ui.dialog.ChildClickListener(this, 1));
        adapter.setOnItemClickListener(new app.cache.listener.ProductItemClickListener(4, this));
        return list;
    }

    public void search(String keyword) {
        // The request runs on the io scheduler and answers on the main thread because setNewData
        // touches views. bindToLifecycle ties it to this fragment.
        ApiClient.get().searchProducers(keyword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new ApiObserver<ListEntity<ProductData>>(getActivity(), true) {
                    @Override
                    public void onHandleSuccess(ListEntity<ProductData> data) {
                        // The adapter is read when the answer arrives, not when search is called,
                        // so onCreateView must have run by then.
                        adapter.setNewData(data.getList());
                    }
                });
    }

    /** The follow button's answer (status 0 followed, 1 not): the row shows the new state. */
    public static final class FollowObserver extends ApiObserver<com.ralrenia.cache.dc.ActionStatus> {
        public final ProductData product;
        public final SearchProductFragment fragment;
        public final int position;

        /**
         * The row's product, the fragment and the row's position are captured when the request is
         * made. The activity goes only to ApiObserver.
         */
        public FollowObserver(ProductData product, SearchProductFragment fragment, int position, android.app.Activity activity) {
            super(activity, true);
            this.product = product;
            this.fragment = fragment;
            this.position = position;
        }

        @Override
        public void onHandleSuccess(com.ralrenia.cache.dc.ActionStatus data) {
            // Status 0 sets is_subscrib to 1 and any other status sets it to 0. For example,
            // status 1 gives 0.
            product.setIs_subscrib(data.getStatus() == 0 ? 1 : 0);
            // Only the row at the captured position is redrawn.
            fragment.adapter.notifyItemChanged(position);
        }
    }
}
