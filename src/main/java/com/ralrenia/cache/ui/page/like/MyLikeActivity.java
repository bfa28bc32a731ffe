/*
 * Shows a liked-videos page whose single LikeFragment tab is paged by a ViewPager and labelled by
 * a SlidingTabLayout. onCreate injects the route arguments first, so tabIndex holds the caller's
 * value by the time the tab layout selects a tab.
 */
package com.ralrenia.cache.ui.page.like;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.player.app.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.LikeFragment;

import app.ui.listener.FragmentListPagerAdapter;

import java.util.ArrayList;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/my/myMovieLike", extras = 1)
public final class MyLikeActivity extends BaseActivity {
    @Autowired
    public String tabIndex = "0";
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_like);
        initImmersionBar(findViewById(androidx.media3.cast.R.id.toolbar));
        ARouter.getInstance();
        ARouter.getInstance().inject(this);
        this.getTitleText().setText("点赞视频");
        this.tabLayout = findViewById(R.id.tabs);
        this.viewPager = findViewById(R.id.viewPager);
        // Titles and fragments are index-aligned: title i labels fragment i in the adapter.
        fragments.clear();
        titles.clear();
        titles.add("长视频");

        // 长视频 Fragment
        Fragment longFragment = new LikeFragment();
        Bundle longBundle = new Bundle();
        longBundle.putInt("typeVideo", 1);
        longFragment.setArguments(longBundle);
        fragments.add(longFragment);


        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(
                getSupportFragmentManager(),
                fragments,
                titles
        );

        viewPager.setAdapter(adapter);

        this.viewPager.setOffscreenPageLimit(3);
        // setViewPager reads the pages and titles from the pager's adapter to build the tabs, so
        // the adapter has to be set first.
        this.tabLayout.setViewPager(this.viewPager);
        this.tabLayout.setCurrentTab(Integer.parseInt(this.tabIndex), true);
    }
}
