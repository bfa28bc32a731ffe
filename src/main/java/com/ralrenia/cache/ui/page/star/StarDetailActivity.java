/*
 * Shows one star's page: the avatar from the "avatar" extra over a StarMovieListFragment for the
 * "id" extra, with follow, collect and intro buttons. The profile comes from the "info" extra when
 * present and is otherwise fetched by id. The follow label follows the followed flag, which starts
 * false and is toggled only by onFollowChanged.
 */
package com.ralrenia.cache.ui.page.star;

import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.StarMovieListFragment;
import com.ralrenia.cache.utils.ActivityLifecycleBinder;

import api.ApiClient;
import api.ApiObserver;

/** A star (extras "id", "avatar"): the avatar over the star's movies. */
@Route(path = "/star/starDetail")
public class StarDetailActivity extends BaseActivity {
    public String starId;
    /** The star's profile, for the intro sheet; set by whoever opens the page with extra "info". */
    public com.ralrenia.cache.bean.StarDetailData starDetail;
    public boolean followed;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_detail);
        initToolbarStatus();
        // starId must be read before the fetch below, which uses it.
        starId = getIntent().getStringExtra("id");
        starDetail = (com.ralrenia.cache.bean.StarDetailData) getIntent().getSerializableExtra("info");
        // Opened from the star list, with only the id: the profile comes from the server.
        if (starDetail == null) {
            // The fetched profile fills starDetail only when the reply arrives, so anything that
            // reads starDetail before then sees null.
            ApiClient.get().getStarDetail(starId).compose(new ActivityLifecycleBinder<>(this))
                    .subscribe(new ApiObserver<com.ralrenia.cache.bean.StarDetailData>(this, true) {
                        @Override
                        public void onHandleSuccess(com.ralrenia.cache.bean.StarDetailData data) {
                            starDetail = data;
                            // Since followed starts false, one toggle brings the label in line
                            // with a subscribed star, and an unsubscribed star keeps the default
                            // label.
                            if (data.is_subscrib == 1) onFollowChanged();
                        }
                    });
        }
        Glide.with(this).load(getIntent().getStringExtra("avatar")).into((ImageView) findViewById(R.id.iv_avatar));
        // The movie list is given the raw "id" extra, the same value held in starId.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frameLayout, StarMovieListFragment.newInstance(getIntent().getStringExtra("id"))).commit();
        findViewById(R.id.tv_follow).setOnClickListener(new com.google.android.material.search.ScreenClicks(21, this));
        findViewById(R.id.tv_collect).setOnClickListener(new com.google.android.material.search.ViewClicks(17, this));
        findViewById(R.id.tv_intro).setOnClickListener(new com.ralrenia.cache.base.ClickDispatcher(18, this));
    }

    /** The server flipped the follow: show the other state. */
    public void onFollowChanged() {
        // The state is flipped rather than set, so each call stands for exactly one change; two
        // calls return the label to where it was.
        followed = !followed;
        ((android.widget.TextView) findViewById(R.id.tv_follow)).setText(followed ? R.string.star_followed : R.string.star_follow);
    }
}
