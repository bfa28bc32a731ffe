/*
 * Stores the tag-list response in FunctionActivity.videoTagList and does nothing else with it.
 * Because onHandleError is not overridden, a failure leaves that field holding whatever it held
 * before.
 */
package com.ralrenia.cache.ui.page.main;

import com.ralrenia.cache.bean.VideoTag;
import com.ralrenia.cache.bean.ListEntity;

import api.ApiObserver;

/** FunctionActivity's tag list, kept for the search page. */
public final class TagObserver extends ApiObserver<ListEntity<VideoTag>> {
    public final FunctionActivity activity;

    public TagObserver(FunctionActivity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(ListEntity<VideoTag> list) {
        activity.videoTagList = list;
    }
}
