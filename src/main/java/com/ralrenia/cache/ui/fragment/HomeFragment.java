/*
 * Builds the home tab as a list of modules, one DataItemHolder for each category returned by
 * getCategories. For every category it starts a fetchChangeMovies request with that module's page
 * and id; ChangeMoviesObserver receives the answer together with the module, the outer adapter and
 * the module's batchAdapter. The module list is given to the adapter once, after the loop. A
 * separate getTurntable request passes its answer to TurntableCallback with this fragment.
 */
package com.ralrenia.cache.ui.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.AppFragment;
import com.ralrenia.cache.bean.Category;
import com.ralrenia.cache.bean.ListEntity;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import api.ApiObserver;
import home.ChangeMoviesObserver;
import home.ItemActionHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import section.DataItemHolder;

/**
 * The home tab: a module per category, each with its first batch of movies, its "换一换" and its
 * "more"; and the turntable button when the server has the turntable open.
 */
public class HomeFragment extends AppFragment {
    /**
     * Created with the home tab title; it holds one section per category.
     */
    public ItemActionHandler adapter;

    @Override
    public int getLayoutId() {
        // Uses the same fragment_mine layout as the mine tab; the title and the service icon are
        // set here to fit this tab.
        return R.layout.fragment_mine;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_tab_title)).setText(R.string.tab_home);
        findViewById(R.id.iv_service).setVisibility(android.view.View.VISIBLE);
        // The service icon is made visible for this tab, and its tap goes to a ViewClicks listener
        // with this fragment.
        findViewById(R.id.iv_service).setOnClickListener(new com.google.android.material.search.ViewClicks(10, this));
        RecyclerView modules = findViewById(R.id.recyclerView);
        modules.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ItemActionHandler(getString(R.string.tab_home));
        adapter.bindToRecyclerView(modules);
        ApiClient.get().getCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new ApiObserver<ListEntity<Category>>(getActivity(), false) {
                    @Override
                    public void onHandleSuccess(ListEntity<Category> data) {
                        List<DataItemHolder> sections = new ArrayList<>();
                        // Modules keep the order in which the server lists the categories.
                        for (Category category : data.getList()) {
                            DataItemHolder module = new DataItemHolder();
                            module.title = category.getTitle();
                            // The category id becomes the module id, which the movie request below
                            // uses.
                            module.moduleId = category.getId();
                            sections.add(module);
                            // One request per category, all started within this loop; module.page
                            // is the value a new DataItemHolder starts with.
                            ApiClient.getInstance().fetchChangeMovies(module.page, module.moduleId).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                                    .subscribe(new ChangeMoviesObserver(getActivity(), module, adapter, module.batchAdapter));
                        }
                        // The category callback and the movie callbacks all run on the main
                        // thread, so no movie answer can be delivered before this line; the
                        // adapter always has every module by the time ChangeMoviesObserver runs.
                        adapter.setNewData(sections);
                    }
                });
        // Independent of the category request: the two may finish in either order.
        ApiClient.get().getTurntable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new ApiObserver<com.ralrenia.cache.bean.Turntable>(getActivity(), false) {
                    @Override
                    public void onHandleSuccess(com.ralrenia.cache.bean.Turntable data) {
                        new app.cache.listener.TurntableCallback(HomeFragment.this).invoke(data);
                    }
                });
    }
}
