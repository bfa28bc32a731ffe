/*
 * Captures the order bean, its row holder and the activity at construction; onSuccess changes only
 * the bean and the holder, and the server's reply text is shown as a short toast.
 */
package com.ralrenia.cache.ui.page.ai.record;

import android.app.Activity;

import com.aiapp.main.R;
import com.blankj.utilcode.util.ToastUtils;
import com.ralrenia.cache.apphttp.BeanCallback;
import com.ralrenia.cache.bean.AIOrdersBean;

import adapter.TagViewHolder;
import network.RequestClient;

/** The answer to deleting an order: the row is marked hidden and its delete bar goes. */
public final class OrderDeleteCallback extends BeanCallback<String> {
    public final AIOrdersBean item;
    public final TagViewHolder holder;
    public final Activity activity;

    public OrderDeleteCallback(AIOrdersBean item, TagViewHolder holder, Activity activity) {
        super(true);
        this.item = item;
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, RequestClient client) {
        // Only the bean's hide flag and the delete bar change; the adapter is not notified and the
        // row stays in the list.
        item.setHide(true);
        holder.setVisible(R.id.ll_delete, false);
        ToastUtils.showShort(data);
    }
}
