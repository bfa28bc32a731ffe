/*
 * Switches three bottom tabs by hiding and showing fragments that are created on first use and
 * then kept, and on start asks the server for an announcement and popup ads. selectTab is the
 * single path for switching: it updates the fragment transaction, currentTab and every tab
 * button's selected state together. The two popup requests run independently, so both dialogs may
 * show.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.AdDataItem;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import com.ralrenia.cache.ui.fragment.HomeFragment;
import com.ralrenia.cache.ui.fragment.MineFragment;
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoFragment;

import java.util.List;

import api.ApiClient;
import api.ApiObserver;
import ui.dialog.AdDialog;
import ui.dialog.PlacardDialog;
import com.ralrenia.cache.bean.SystemPlacard;

/**
 * The main screen: a bottom bar over the home, short-video and mine tabs.
 */
public class MainActivity extends BaseActivity {
    /**
     * An id's index in this array is the tab index used by fragments and selectTab.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_short_video, R.id.tab_mine};
    /**
     * Each slot stays null until its tab is first opened.
     */
    public final Fragment[] fragments = new Fragment[3];
    /**
     * -1 means no tab is shown yet, so the first selectTab has nothing to hide.
     */
    public int currentTab = -1;
    public PlacardDialog placardDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initImmersionBar();
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> selectTab(index));
        }
        // Opens home first, which creates and adds HomeFragment.
        selectTab(0);
        showPlacard();
        showPopupAd();
    }

    /** The server's announcement over the main screen, when there is one. */
    private void showPlacard() {
        ApiClient.get().getSystemPlacard().compose(new ActivityLifecycleBinder<>(this))
                .subscribe(new ApiObserver<SystemPlacard>(this, false) {
                    @Override
                    public void onHandleSuccess(SystemPlacard placard) {
                        // A null placard shows nothing; a shown dialog is kept in placardDialog.
                        if (placard != null) {
                            placardDialog = new PlacardDialog(MainActivity.this, placard);
                            placardDialog.show();
                        }
                    }
                });
    }

    /** The first of the server's popup ads, over the main screen. */
    private void showPopupAd() {
        ApiClient.get().getPopupAds().compose(new ActivityLifecycleBinder<>(this))
                .subscribe(new ApiObserver<List<AdDataItem>>(this, false) {
                    @Override
                    public void onHandleSuccess(List<AdDataItem> ads) {
                        if (ads != null && !ads.isEmpty()) {
                            AdDialog dialog = new AdDialog(ads.get(0));
                            // The first ad is the dialog's own and the rest go to apps as a
                            // subList view of the reply; with one ad apps is empty.
                            dialog.apps = ads.subList(1, ads.size());
                            dialog.show(getSupportFragmentManager(), "adDialog");
                        }
                    }
                });
    }

    public void selectTab(int index) {
        // Selecting the tab already shown does nothing, so no transaction is made.
        if (index == currentTab) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[index] == null) {
            // Index 0 is home, 1 short video and any other mine; the fragment is tagged tab plus
            // its index, for example tab1.
            fragments[index] = index == 0 ? new HomeFragment() : index == 1 ? new ShortVideoFragment() : new MineFragment();
            transaction.add(R.id.fl_main, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        // commitNow applies the change before currentTab is updated, so the stored index matches
        // what is shown.
        transaction.commitNow();
        currentTab = index;
        // Only the chosen tab's button ends up selected.
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
    }
}
