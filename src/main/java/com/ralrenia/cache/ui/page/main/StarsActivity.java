/*
 * Builds three horizontal filter rows (region, height, cup) from string-array resources and adds
 * StarListFragment beneath them. Each row has its own StarFilterAdapter, kept in a field. Row
 * views are found through _$_findCachedViewById, which memoizes findViewById results per id in
 * viewCache.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.search.ScreenClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.adapter.StarFilterAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.StarListFragment;

import java.util.Arrays;
import java.util.LinkedHashMap;

/** The stars with their filter rows (region, height, cup); the right text resets the filters. */
public class StarsActivity extends BaseActivity {
    public StarFilterAdapter firstAdapter;
    public StarFilterAdapter secondAdapter;
    public StarFilterAdapter thirdAdapter;
    /**
     * Keyed by view id. Only non-null lookups are stored, so an id that is not in the layout is
     * searched for again on every call.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stars);
        initToolbarStatus();
        setToolBarTitle(getString(R.string.star_list));
        firstAdapter = row(R.id.rvFirst, R.array.star_filter_region);
        secondAdapter = row(R.id.rvSecond, R.array.star_filter_height);
        thirdAdapter = row(R.id.rvCup, R.array.star_filter_cup);
        getRightText().setText(R.string.star_filter_reset);
        getRightText().setOnClickListener(new ScreenClicks(22, this));
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, new StarListFragment()).commit();
    }

    /**
     * Builds one filter row: a horizontal layout and an adapter over the array's strings in
     * resource order. The id must name a RecyclerView in activity_stars; otherwise the cast or
     * setLayoutManager fails.
     */
    private StarFilterAdapter row(int id, int options) {
        RecyclerView list = (RecyclerView) _$_findCachedViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        StarFilterAdapter adapter = new StarFilterAdapter(Arrays.asList(getResources().getStringArray(options)));
        adapter.bindToRecyclerView(list);
        return adapter;
    }

    /**
     * The first call for an id searches the view tree; later calls return the stored view without
     * searching.
     */
    public final View _$_findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) viewCache.put(id, view);
        }
        return view;
    }
}
