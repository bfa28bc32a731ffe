/*
 * Sets up the settings page's two click targets: the version line gets ScreenClicks case 26 and
 * the save-channel button gets ViewClicks case 25, both given this activity. clickCount is public
 * state kept here for those handlers. Views are found through an id-keyed cache that stores only
 * non-null results.
 */
package com.ralrenia.cache.ui.page.mine;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.search.ScreenClicks;
import com.google.android.material.search.ViewClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;

import java.util.LinkedHashMap;

/**
 * Settings: ten taps on the version line show the channels; the channel tool saves a channel
 * number for the next start.
 */
@Route(path = "/my/settings")
public class SettingsActivity extends BaseActivity {
    /**
     * Starts at zero on each creation, so the count does not survive the page being recreated.
     */
    public int clickCount;
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        initToolbarStatus();
        setToolBarTitle(getString(R.string.settings_title));
        _$_findCachedViewById(R.id.tv_version).setOnClickListener(new ScreenClicks(26, this));
        // This handler gets the same activity, so it can read the same views through the cache
        // below.
        _$_findCachedViewById(R.id.btn_save_channel).setOnClickListener(new ViewClicks(25, this));
    }

    /**
     * A miss goes to findViewById. A null result is not cached, so a missing id is looked up again
     * on every call.
     */
    public final View _$_findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) viewCache.put(id, view);
        }
        return view;
    }
}
