/*
 * Stores the keywords reply on FunctionActivity as keyWordsList and builds the horizontal
 * rv_keywords row from the same list. Each reply sets a new layout manager and adapter on the row,
 * replacing any earlier ones, and a chip tap is handed to SwitchItemClickListener.
 */
package com.ralrenia.cache.ui.page.main;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.KeyWords;
import com.ralrenia.cache.bean.ListEntity;

import api.ApiObserver;
import app.cache.listener.SwitchItemClickListener;

/** FunctionActivity's search keywords, kept for the search page. */
public final class KeyWordsObserver extends ApiObserver<ListEntity<KeyWords>> {
    public final FunctionActivity activity;

    public KeyWordsObserver(FunctionActivity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(ListEntity<KeyWords> list) {
        // The activity keeps the whole ListEntity, so other code reads the same list the row
        // shows.
        activity.keyWordsList = list;
        // the keywords in a row; a tap searches for one
        RecyclerView row = activity.findViewById(R.id.rv_keywords);
        row.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        BaseQuickAdapter<KeyWords, BaseViewHolder> words =
                new BaseQuickAdapter<KeyWords, BaseViewHolder>(R.layout.item_star_filter, list.getList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, KeyWords item) {
                        helper.setText(R.id.tv_filter, item.getKeywords());
                    }
                };
        // bindToRecyclerView sets this adapter on row.
        words.bindToRecyclerView(row);
        words.setOnItemClickListener(new SwitchItemClickListener(list.getList(), activity, 1));
    }
}
