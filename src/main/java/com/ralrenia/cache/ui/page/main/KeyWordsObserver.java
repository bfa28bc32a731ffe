package com.ralrenia.cache.ui.page.main;

import com.ralrenia.cache.bean.KeyWords;
import com.ralrenia.cache.bean.ListEntity;

import api.ApiObserver;

/** FunctionActivity's the search keywords, kept for the search page. */
public final class KeyWordsObserver extends ApiObserver<ListEntity<KeyWords>> {
    public final FunctionActivity activity;

    public KeyWordsObserver(FunctionActivity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(ListEntity<KeyWords> list) {
        activity.keyWordsList = list;
        // the keywords in a row; a tap searches for one
        androidx.recyclerview.widget.RecyclerView row = activity.findViewById(com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R.id.rv_keywords);
        row.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
        com.chad.library.adapter.base.BaseQuickAdapter<KeyWords, com.chad.library.adapter.base.BaseViewHolder> words =
                new com.chad.library.adapter.base.BaseQuickAdapter<KeyWords, com.chad.library.adapter.base.BaseViewHolder>(com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R.layout.item_star_filter, list.getList()) {
                    @Override
                    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, KeyWords item) {
                        helper.setText(com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R.id.tv_filter, item.getKeywords());
                    }
                };
        words.bindToRecyclerView(row);
        words.setOnItemClickListener(new app.cache.listener.SwitchItemClickListener(list.getList(), activity, 1));
    }
}
