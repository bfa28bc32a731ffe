/*
 * Shows the welfare page: totals and lists from three separate requests, plus a back-water record
 * list for one start date. onCreate sets the start date to yesterday in yyyy-MM-dd form and shows
 * it in tv_start_date. It then fires the three requests with their observers and calls
 * loadBackWaterRecords. That method fetches records for the given date, fills the adapter, toggles
 * between the list and an empty layout, and writes the summary label. A LoadSir reload re-runs it
 * with the date text tv_start_date currently shows, so that text, not the startDate field, decides
 * which date is reloaded.
 */
package com.ralrenia.cache.ui.page.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.WelfareListObserver;
import callbacks.WelfareSummaryObserver;
import callbacks.WelfareTotalObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.ButtonClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.ralrenia.cache.adapter.BackWaterRecordAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ClickDispatcher;
import com.ralrenia.cache.bean.GameBackWaterRecord;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;

import display.DisplayUtils;
import router.RouterNavigator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;

import common.ItemSpacingDecoration;

import api.ApiClient;
import api.ApiObserver;

@Route(path = "/activity/welfareCenter", extras = 1)
public final class WelfareCenterActivity extends BaseActivity implements Callback.OnReloadListener {
    public static final int DEFAULT_INDEX = 0;
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public BackWaterRecordAdapter adapter;
    public LoadService<?> loadService;
    /**
     * Set to yesterday in onCreate, but onReload reads the label instead of this field.
     */
    public String startDate = "";

    public final void loadBackWaterRecords(String startDate) {
        ApiClient.getInstance().getBackWaterRecords(startDate).compose(new ActivityLifecycleBinder(this)).subscribe(new ApiObserver<GameBackWaterRecord>(this, false) {
            // Besides the list, the summary label is set to the sum, a fixed unit text and the
            // status info in full-width parentheses.
            @Override
            public void onHandleSuccess(GameBackWaterRecord t) {
                LoadService<?> loadService2 = loadService;
                if (loadService2 != null) {
                    loadService2.showSuccess();
                }
                // Each success first shows the list and hides the empty layout; only an empty list
                // flips them back below.
                _$_findCachedViewById(R.id.layout_empty).setVisibility(View.GONE);
                ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).setVisibility(View.VISIBLE);
                BackWaterRecordAdapter backWaterRecordAdapter = adapter;
                if (backWaterRecordAdapter != null) {
                    backWaterRecordAdapter.setNewData(t.getList());
                }
                // The spacing decoration is added only when the list has rows and none is attached
                // yet, so repeated loads do not stack spacing. E.g. a first load with 0 rows adds
                // none, and a later load with 5 rows adds it.
                if (!t.getList().isEmpty() && ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).getItemDecorationCount() == 0) {
                    RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
                    ItemSpacingDecoration itemSpacingDecoration = new ItemSpacingDecoration(recyclerView);
                    // 8 dp converted to pixels for the right and bottom edges; left and top stay
                    // 0.
                    int right = DisplayUtils.dp2px(WelfareCenterActivity.this,8);
                    int bottom = DisplayUtils.dp2px(WelfareCenterActivity.this,8);
                    itemSpacingDecoration.left = 0;
                    itemSpacingDecoration.top = 0;
                    itemSpacingDecoration.right = right;
                    itemSpacingDecoration.bottom = bottom;
                    ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).addItemDecoration(itemSpacingDecoration);
                } else if (t.getList().isEmpty()) {
                    _$_findCachedViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
                    ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).setVisibility(View.GONE);
                }
                ((TextView) _$_findCachedViewById(R.id.tv_receive_all)).setText(t.getSum()+"元（"+t.getStatus_info()+"）");
            }

            @Override
            public void onHandleError(String str) {
                // Only the base handling runs on failure; the LoadSir state and the list
                // visibility stay as they were.
                super.onHandleError(str);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare);
        // LoadSir wraps the RecyclerView itself, not the whole page, and this activity receives
        // its reload taps.
        loadService = LoadSir.getDefault().register(_$_findCachedViewById(R.id.recyclerView), this);
        initImmersionBar(findViewById(R.id.toolbar));
        setToolBarTitle(getString(R.string.my_welfare));
        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(this));
        adapter = new BackWaterRecordAdapter();
        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).setAdapter(adapter);
        ((TextView) _$_findCachedViewById(R.id.tv_receive)).setPaintFlags(((TextView) _$_findCachedViewById(R.id.tv_receive)).getPaintFlags() | 8);
        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).setNestedScrollingEnabled(false);
        // Default start date is yesterday
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Subtracting one day lets Calendar roll the month and year, e.g. the 1st of March becomes
        // the last day of February.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        String format = simpleDateFormat.format(calendar.getTime());
        startDate = format;
        ((TextView) _$_findCachedViewById(R.id.tv_start_date)).setOnClickListener(new ClickDispatcher(12,this));
        ((TextView) _$_findCachedViewById(R.id.tv_start_date)).setText(startDate);
        // These three requests run alongside the record request and each observer receives this
        // activity; their order of completion is not fixed.
        ApiClient.getInstance().getWelfareInfo().compose(new ActivityLifecycleBinder(this)).subscribe(new WelfareTotalObserver(this));
        ApiClient.getInstance().getWelfareList().compose(new ActivityLifecycleBinder(this)).subscribe(new WelfareListObserver(this));
        ApiClient.getInstance().getWelfareSummary().compose(new ActivityLifecycleBinder(this)).subscribe(new WelfareSummaryObserver(this));
        // Uses the freshly set field, which equals the text just placed in tv_start_date.
        loadBackWaterRecords(startDate);
        ((TextView) _$_findCachedViewById(R.id.tv_receive)).setOnClickListener(new ButtonClicks(22,this));
        // The total view opens the detail page by its route path.
        _$_findCachedViewById(R.id.tv_total).setOnClickListener(v -> RouterNavigator.navigate("/activity/welfareDetail"));
    }

    // Caches view lookups by id
    public final View _$_findCachedViewById(int i) {
        View findViewById;
        LinkedHashMap linkedHashMap = viewCache;
        Integer valueOf = Integer.valueOf(i);
        View view = (View) linkedHashMap.get(valueOf);
        if (view == null && (findViewById = findViewById(i)) != null) {
            linkedHashMap.put(valueOf, findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public void onReload(View v) {
        // Re-fetches only the back-water records, not the three summary requests.
        loadBackWaterRecords(((TextView) _$_findCachedViewById(R.id.tv_start_date)).getText().toString());
    }
}
