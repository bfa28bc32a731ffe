/*
 * Builds a menu screen with two banners from cached ad data, a tag request made once on creation,
 * and keyword and hot-tag requests made on every resume. It also wires click handlers to the
 * search bar and the entry rows. Each request is composed with a binder built from this activity
 * and handed to an observer that is given this activity. Views used by the click wiring are found
 * once and then reused from viewCache.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ClickDispatcher;
import com.ralrenia.cache.bean.AdData;
import com.ralrenia.cache.bean.KeyWords;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.VideoTag;
import com.stx.xhb.xbanner.XBanner;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import app.ui.listener.RouteClickListener;
import banners.BannerHelper;
import app.renvavan.NavigationClickListener;
import ui.dialog.ClickListenerAdapter;
import app.cache.listener.NavigateClickListener;
import helper.GsonHolder;
import api.ApiClient;

import java.util.LinkedHashMap;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/movie/function")
public final class FunctionActivity extends BaseActivity {
    public ListEntity<KeyWords> keyWordsList;
    public ListEntity<VideoTag> videoTagList;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Maps a view id, boxed as an Integer, to the View found for it. It is filled lazily by
     * _$_findCachedViewById and is never cleared.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function);
        initToolbarStatus();
        String string = getString(R.string.app_name);
        getTitleText().setText(string);

        // The cached ad data may be null, in which case both banners receive null instead of a
        // list.
        AdData a = GsonHolder.getAdData();
        BannerHelper.setupBanner((XBanner) findViewById(R.id.banner1),a != null ? a.getClass_top() : null, 0);
        BannerHelper.setupBanner((XBanner) findViewById(R.id.banner2),a != null ? a.getClass_under() : null, 0);

        // Tags load once per creation, while keywords and hot tags reload in onResume.
        ApiClient.getService().getTag().compose(new ActivityLifecycleBinder(this)).subscribe(new TagObserver(this));

        ((ImageView) _$_findCachedViewById(R.id.iv_del_key)).setOnClickListener(new ClickListenerAdapter(26, this));
        ((RelativeLayout) _$_findCachedViewById(R.id.rltSearch)).setOnClickListener(new com.google.android.material.search.ViewClicks(16, this));
        ((LinearLayout) _$_findCachedViewById(R.id.lltStars)).setOnClickListener(new NavigationClickListener(8));
        ((LinearLayout) _$_findCachedViewById(R.id.lltTags)).setOnClickListener(new ClickDispatcher(16, this));
        ((LinearLayout) _$_findCachedViewById(R.id.lltProducer)).setOnClickListener(new com.google.android.material.textfield.ButtonClicks(26, this));
        ((LinearLayout) _$_findCachedViewById(R.id.lltMyCollections)).setOnClickListener(new com.google.android.material.search.ScreenClicks(19, this));
        ((LinearLayout) _$_findCachedViewById(R.id.lltMyDownloads)).setOnClickListener(new NavigateClickListener(1));
        ((LinearLayout) _$_findCachedViewById(R.id.lltMyVisits)).setOnClickListener(new RouteClickListener(8));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Because this runs in onResume, keywords and hot tags are fetched again each time the
        // screen returns to the foreground, including right after onCreate.
        ApiClient.getService().getKeyWords().compose(new ActivityLifecycleBinder(this)).subscribe(new KeyWordsObserver(this));
        ApiClient.getService().getHotTags().compose(new ActivityLifecycleBinder(this)).subscribe(new HotTagsObserver(this));
    }
    /**
     * Returns the cached view for the id, or looks it up with findViewById and caches it. A miss
     * is not cached, so an id with no view is searched again on every call and returns null each
     * time.
     */
    public final View _$_findCachedViewById(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                linkedHashMap.put(Integer.valueOf(i), view);
            } else {
                view = null;
            }
        }
        return view;
    }


}
