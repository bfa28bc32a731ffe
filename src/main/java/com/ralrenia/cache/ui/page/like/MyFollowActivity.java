/*
 * Builds a two-tab pager of the subscription list and the followed authors list, with tab titles
 * from resources, joined to a SlidingTabLayout. Fragments and titles are paired by index, so a new
 * tab needs an entry in both lists in the same order.
 */
package com.ralrenia.cache.ui.page.like;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.FollowVideoAuthorFragment;
import com.ralrenia.cache.ui.fragment.SubscriptionFragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.FragmentListPagerAdapter;

/** The user's subscriptions (the subscribed producers' movies) and followed authors, a tab each. */
@Route(path = "/my/myFollow")
public class MyFollowActivity extends BaseActivity {
    /**
     * Order here fixes page order: index 0 is subscriptions and index 1 followed authors, matching
     * the titles below.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_like);
        initToolbarStatus();
        getTitleText().setText(R.string.mine_follow);
        fragments.add(new SubscriptionFragment());
        fragments.add(new FollowVideoAuthorFragment());
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.has_subscribe));
        titles.add(getString(R.string.has_follow));
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The pager must have its adapter before setViewPager, which reads that adapter to build
        // the tabs.
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments, titles));
        ((SlidingTabLayout) findViewById(R.id.tabs)).setViewPager(viewPager);
    }
}
