/*
 * Binds each MessageItemDataModel in the notice list to a row of item_user_notification_notice,
 * showing the title, HTML-rendered content and creation time, with a red dot marking unread items.
 * The list given to the constructor is handed straight to BaseQuickAdapter, which calls convert
 * for each row it binds.
 */
package com.ralrenia.cache.ui;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.MessageItemDataModel;
import com.ralrenia.cache.utils.ValidationUtils;

import java.util.ArrayList;

/**
 * Description: 消息中心 公告 advisory  Adapter
 */
public final class NoticeAdapter extends BaseQuickAdapter<MessageItemDataModel, BaseViewHolder> {
    public NoticeAdapter(ArrayList<MessageItemDataModel> messageBeanList) {
        super(R.layout.item_user_notification_notice,messageBeanList);
    }
    @Override
    public final void convert(BaseViewHolder advisoryViewHolder, MessageItemDataModel bean) {
        View vRedPoint = advisoryViewHolder.getView(R.id.v_red_point);
        TextView tvTitle = advisoryViewHolder.getView(R.id.tv_title);
        TextView tvContent = advisoryViewHolder.getView(R.id.tv_content);
        TextView tvDate = advisoryViewHolder.getView(R.id.tv_date);
        // GONE rather than INVISIBLE, so a read row does not keep empty space where the dot was.
        vRedPoint.setVisibility(bean.isRead() ? View.GONE : View.VISIBLE);
        ValidationUtils.setText(tvTitle,bean.getTitle());
        // Images inside the HTML content are replaced by an empty placeholder drawable
        tvContent.setText(!TextUtils.isEmpty(bean.getContent()) ? Html.fromHtml(bean.getContent(), source -> mContext.getResources().getDrawable(R.drawable.empty_drawable), null) : "");
        ValidationUtils.setText(tvDate,bean.getCreate_time());
    }

}
