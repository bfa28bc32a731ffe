/*
 * Lists MoviesBt entries in Android's stock one-line item, each showing only its title. Each row's
 * click goes to a DispatchClickListener built with this adapter, action 0 and the item.
 * onItemClick is the static action that puts the entry's url on the system clipboard and confirms
 * with a toast.
 */
package com.ralrenia.cache.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.bean.MoviesBt;
import com.ralrenia.cache.utils.SingleToast;

import java.util.ArrayList;

/** A movie's download links; tapping one copies its link. */
public class BtAdapter extends BaseQuickAdapter<MoviesBt, BaseViewHolder> {
    public BtAdapter() {
        super(android.R.layout.simple_list_item_1, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MoviesBt item) {
        helper.setText(android.R.id.text1, item.getTitle());
        helper.itemView.setOnClickListener(new app.ui.listener.DispatchClickListener(this, 0, item));
    }

    /**
     * Uses the adapter only for its mContext, which the base adapter sets once attached; the url
     * is copied as plain text under the label "bt".
     */
    public static void onItemClick(BtAdapter adapter, MoviesBt item) {
        ClipboardManager clipboard = (ClipboardManager) adapter.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("bt", item.getUrl()));
        SingleToast.show(adapter.mContext, "已复制");
    }
}
