/*
 * Shows a three-tab pager for one category. The intent's "title", "id" and "pic_type" extras feed
 * one HomeMoreTwoFragment page and two HomeMoreOneFragment pages, and the tab strip follows the
 * pager. The fragments and titles lists are index-aligned, so entry i of titles labels entry i of
 * fragments.
 */
package com.ralrenia.cache.ui.page.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.home.more.HomeMoreOneFragment;
import com.ralrenia.cache.ui.fragment.home.more.HomeMoreTwoFragment;
import app.ui.listener.FragmentListPagerAdapter;

import java.util.ArrayList;

/**
 * 首页更多
 */

public final class HomeMoreActivity extends BaseActivity {
    public ViewPager viewPager;
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();
    public SlidingTabLayout tabLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_more);
        initImmersionBar(findViewById(androidx.media3.cast.R.id.toolbar));

        Intent intent = getIntent();
        // A missing "title" extra becomes the text "null", because String.valueOf of a null
        // reference returns that text.
        String title = String.valueOf(intent.getStringExtra("title"));
        getTitleText().setText(title);

        tabLayout = (SlidingTabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Both ints default to 0 when their extra is absent.
        int mCategoryId = getIntent().getIntExtra("id", 0);
        int pic_type = getIntent().getIntExtra("pic_type", 0);
        String title1 = getIntent().getStringExtra("title");

        // Clearing both lists keeps them the same length, with one title per fragment in the same
        // order.
        fragments.clear();
        titles.clear();
        titles.add("最近播放");
        titles.add("热播榜");
        titles.add("好评榜");
        String id = String.valueOf(title1);
        String mSubCategoryName = (String) titles.get(0);
        String mId = String.valueOf(mCategoryId);
        Integer mPicType = pic_type;
        Fragment fragment = new HomeMoreTwoFragment();
        Bundle bundle = new Bundle();
        // The first tab gets the title as "categoryName", its own tab label as "subCategoryName",
        // and the category id as a string under "id".
        bundle.putString("categoryName", id);
        bundle.putString("subCategoryName", mSubCategoryName);
        bundle.putString("id", mId);
        bundle.putInt("pic_type", mPicType);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        // The second and third tabs get the same category id and differ only in the second
        // argument, "2" or "3".
        fragments.add(HomeMoreOneFragment.Companion.newInstance(String.valueOf(mCategoryId), "2"));
        fragments.add(HomeMoreOneFragment.Companion.newInstance(String.valueOf(mCategoryId), "3"));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The adapter pairs each fragment with a title by list position.
        FragmentListPagerAdapter fragment2Adapter = new FragmentListPagerAdapter(supportFragmentManager, fragments, titles);
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            viewPager.setAdapter(fragment2Adapter);
        }
        ViewPager viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            // A limit of 3 covers every other page of this three-page pager, so no page is torn
            // down while swiping.
            viewPager2.setOffscreenPageLimit(3);
        }
        SlidingTabLayout slidingTabLayout = this.tabLayout;
        if (slidingTabLayout != null) {
            // This runs after setAdapter because the tab strip builds its tabs from the pager's
            // adapter.
            slidingTabLayout.setViewPager(this.viewPager);
        }
    }
}
