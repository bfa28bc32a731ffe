package com.ralrenia.cache.ui.page.star;

import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.StarMovieListFragment;

/** A star (extras "id", "avatar"): the avatar over the star's movies. */
@Route(path = "/star/starDetail")
public class StarDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_detail);
        initToolbarStatus();
        Glide.with(this).load(getIntent().getStringExtra("avatar")).into((ImageView) findViewById(R.id.iv_avatar));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frameLayout, StarMovieListFragment.newInstance(getIntent().getStringExtra("id"))).commit();
    }
}
