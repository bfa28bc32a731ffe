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
    }
}
