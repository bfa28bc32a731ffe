/*
 * Joins the hot tag titles from the reply into one string and sets it on FunctionActivity's
 * tv_hot_tags; failures are left to ApiObserver's handling.
 */
package com.ralrenia.cache.ui.page.main;

import android.widget.TextView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.VideoTag;

import api.ApiObserver;

/** FunctionActivity's hot tags, shown by title in tv_hot_tags. */
public final class HotTagsObserver extends ApiObserver<ListEntity<VideoTag>> {
    public final FunctionActivity activity;

    public HotTagsObserver(FunctionActivity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(ListEntity<VideoTag> list) {
        StringBuilder titles = new StringBuilder();
        for (VideoTag tag : list.getList()) {
            // Two spaces go between titles but not before the first, so tags A, B and C show as A
            // B  C.
            titles.append(titles.length() == 0 ? "" : "  ").append(tag.getTitle());
        }
        ((TextView) activity.findViewById(R.id.tv_hot_tags)).setText(titles);
    }
}
