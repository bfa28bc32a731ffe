/*
 * Shows a list of words in a RecyclerView built in code, each row showing the item's title. A tap
 * goes to MineItemClickListener case 2 with the same words list and this fragment. The words list
 * is final and shared by the adapter and the listener, so changing it in place and notifying the
 * adapter updates both.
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
import com.ralrenia.cache.base.BaseImmersionFragment;
import com.ralrenia.cache.bean.SearchLikeWordsItem;

import java.util.ArrayList;
import java.util.List;

import app.cache.listener.MineItemClickListener;

/** The search page's tag tab: the words given in argument "words" (a list of items). */
public class SearchTagFragment extends BaseImmersionFragment {
    /**
     * Starts empty. The adapter holds this very list object, so it must be changed in place, never
     * replaced.
     */
    public final List<SearchLikeWordsItem> words = new ArrayList<>();
    public BaseQuickAdapter<SearchLikeWordsItem, BaseViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        // The list gets the recyclerView id so it can be found by id from the hosting view tree.
        list.setId(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<SearchLikeWordsItem, BaseViewHolder>(R.layout.item_mine_menu, words) {
            @Override
            protected void convert(BaseViewHolder helper, SearchLikeWordsItem item) {
                helper.setText(R.id.tv_title, item.getTitle());
            }
        };
        adapter.bindToRecyclerView(list);
        // The listener indexes the same list the adapter shows, so positions line up.
        adapter.setOnItemClickListener(new MineItemClickListener(words, this, 2));
        return list;
    }
}
