/*
 * Handles a tap on a record's delete button by sending the record's id to the order delete
 * endpoint and passing the response to an OrderDeleteCallback built with the same record, holder
 * and activity.
 */
package dralator;

import android.app.Activity;
import android.view.View;

import adapter.TagViewHolder;

import com.ralrenia.cache.apphttp.AppAIClient;
import com.ralrenia.cache.bean.AIOrdersBean;
import com.ralrenia.cache.ui.page.ai.record.OrderDeleteCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DeleteClickListener implements View.OnClickListener {
    public final RecordListAdapter adapter;
    public final AIOrdersBean item;
    public final TagViewHolder holder;

    @Override
    public final void onClick(View view) {
        Activity activity = this.adapter.activity;
        // The only request parameter is the record id, and LinkedHashMap keeps it in insertion
        // order.
        Map map = new LinkedHashMap<>();
        map.put("id", this.item.getId());
        AppAIClient.INSTANCE.request(activity, "/ai/openapi/order/v1/delete", map, new OrderDeleteCallback(this.item, this.holder, activity));
    }

    public DeleteClickListener(RecordListAdapter adapter, AIOrdersBean item, TagViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }
}
