/*
 * Shows the notices in a NoticeAdapter that starts empty and is filled when getNotices answers.
 * The adapter is bound before the request, so the list is on screen while loading, and the answer
 * replaces its data in one call.
 */
package com.ralrenia.cache.ui.page.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.MessageItemDataModel;
import com.ralrenia.cache.ui.NoticeAdapter;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;

import java.util.ArrayList;

import api.ApiClient;
import api.ApiObserver;

/** The notices, unread ones marked. */
@Route(path = "/app/notice")
public class NoticeActivity extends BaseActivity {
    public NoticeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        initToolbarStatus();
        setToolBarTitle(getString(R.string.notice_title));
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        // An empty mutable list is given so that setNewData can later swap the data in.
        adapter = new NoticeAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(list);
        // The request runs once per creation. Nothing here reloads it, so new notices appear only
        // when the page is opened again.
        ApiClient.get().getNotices().compose(new ActivityLifecycleBinder<>(this))
                .subscribe(new ApiObserver<ListEntity<MessageItemDataModel>>(this, true) {
                    @Override
                    public void onHandleSuccess(ListEntity<MessageItemDataModel> data) {
                        adapter.setNewData(data.getList());
                    }
                });
    }
}
