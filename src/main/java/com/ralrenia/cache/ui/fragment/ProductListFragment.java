/*
 * Lists producers 20 to a page from getProducerList. Row taps go to ProductItemClickListener, and
 * row button taps are handled here: a guest is sent to "/app/login", while a logged-in user's tap
 * sends subscribeProduct for that row's product. ProductSubscribeCallback gets the product,
 * fragment and position to show the result.
 */
package com.ralrenia.cache.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.adapter.ProductAdapter;
import com.ralrenia.cache.base.AppRefreshFragment;
import com.ralrenia.cache.base.PageObserver;
import com.ralrenia.cache.bean.ProductData;

import api.ApiClient;
import app.cache.listener.ProductItemClickListener;
import app.cache.listener.ProductSubscribeCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import router.RouterNavigator;

/** The producers, 20 a page; a row opens the producer, its button subscribes to it or stops. */
public class ProductListFragment extends AppRefreshFragment {
    public ProductAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    public void initRecycler() {
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ProductAdapter();
        adapter.bindToRecyclerView(getRecyclerView());
        adapter.setOnItemClickListener(new ProductItemClickListener(4, this));
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            // The login check comes before the request; the return means a guest's tap never sends
            // subscribeProduct.
            if (PlayerApplication.Companion.needLogin()) {
                RouterNavigator.navigate("/app/login");
                return;
            }
            // The product is read at tap time from the position the adapter passes in.
            ProductData product = adapter.getItem(position);
            ApiClient.get().subscribeProduct(product.getId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                    .subscribe(new ProductSubscribeCallback(product, this, position, getActivity()));
        });
    }

    @Override
    public void loadData() {
        // Only the page is sent; the size of 20 is what PageObserver is given.
        ApiClient.get().getProducerList(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new PageObserver<>(this, adapter, 20));
    }
}
