/*
 * Hosts a movie page as two tabs over a ViewPager: an intro fragment and a discussion fragment,
 * both given the same Bundle that holds the movieId extra. Companion.start builds the launching
 * Intent, so callers that use it always supply the extra that the fragments and the view-count
 * call read. onCreate wires the toolbar, back button, pager and tab strip in that order. It then
 * sends one addViewTimes request, whose subscription is bound to this activity's lifecycle.
 */
package com.ralrenia.cache.ui.page.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import com.ralrenia.cache.ui.fragment.VideoDiscussFragment;
import com.ralrenia.cache.ui.fragment.VideoIntroFragment;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import app.cache.listener.ViewTimesCallback;
import app.ui.listener.FragmentListPagerAdapter;

/** A movie (extra "movieId"): its intro and its discussion; opening it counts a view. */
@Route(path = "/movie/player")
public class MoviesDetailActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    /**
     * Pages in tab order: index 0 is the intro and index 1 the discussion, matching the order of
     * the titles list built in onCreate.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    public static final class Companion {
        public void start(Context context, String movieId) {
            context.startActivity(new Intent(context, MoviesDetailActivity.class).putExtra("movieId", movieId));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_like);
        initToolbarStatus();
        // On a notched screen the page's content moves below the notch.
        com.gyf.immersionbar.ImmersionBar.with(this).setOnBarListener(new app.listener.ActionDispatcher(10, this)).init();
        findViewById(R.id.btnBack).setOnClickListener(new com.ralrenia.cache.base.ClickDispatcher(17, this));
        // One Bundle is shared by both fragments; a missing movieId extra is passed on as null,
        // not rejected.
        Bundle args = new Bundle();
        args.putString("movieId", getIntent().getStringExtra("movieId"));
        Fragment intro = new VideoIntroFragment();
        intro.setArguments(args);
        Fragment discuss = new VideoDiscussFragment();
        discuss.setArguments(args);
        fragments.add(intro);
        fragments.add(discuss);
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.movie_intro));
        titles.add(getString(R.string.movie_discuss));
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // With a limit of 2 and only two pages, neither fragment is torn down when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(2);
        ((SlidingTabLayout) findViewById(R.id.tabs)).setViewPager(viewPager);
        // This runs on every onCreate, so a recreated activity, for example after rotation, sends
        // the view count again.
        ApiClient.get().addViewTimes(getIntent().getStringExtra("movieId")).compose(new ActivityLifecycleBinder<>(this))
                .subscribe(new ViewTimesCallback(this));
    }
}
