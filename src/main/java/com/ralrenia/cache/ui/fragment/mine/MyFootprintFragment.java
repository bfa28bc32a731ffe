/*
 * Shows a fixed two-item menu built in code rather than from a layout. Each MineBean pairs a label
 * with a route. MineItemClickListener receives the adapter, this fragment and code 1 to handle
 * taps.
 */
package com.ralrenia.cache.ui.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.adapter.MyFootprintFragmentAdapter;
import com.ralrenia.cache.base.BaseImmersionFragment;
import com.ralrenia.cache.bean.MineBean;

import java.util.ArrayList;
import java.util.List;

import app.cache.listener.MineItemClickListener;

/** The footprint menu: browse history and liked videos. */
public class MyFootprintFragment extends BaseImmersionFragment {
    public MyFootprintFragmentAdapter footprintAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        // Giving the code-built list the recyclerView id lets lookups by that id find it, just as
        // with an inflated layout.
        list.setId(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        List<MineBean> items = new ArrayList<>();
        // Item order sets the click positions: 0 is history and 1 is likes.
        items.add(new MineBean(getString(R.string.mine_history), "/my/myWatchMovieHistory"));
        items.add(new MineBean(getString(R.string.mine_likes), "/my/myMovieLike"));
        footprintAdapter = new MyFootprintFragmentAdapter(items);
        footprintAdapter.bindToRecyclerView(list);
        footprintAdapter.setOnItemClickListener(new MineItemClickListener(footprintAdapter, this, 1));
        return list;
    }
}
