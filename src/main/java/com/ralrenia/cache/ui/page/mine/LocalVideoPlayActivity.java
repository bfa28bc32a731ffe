/*
 * Plays a local file in a GSY StandardGSYVideoPlayer: the intent's "path" extra becomes the player
 * source, and its "title" extra is both the toolbar title and the player title. OrientationUtils
 * is tied to the same player and kept, with it, in public fields. The back and fullscreen click
 * handlers receive this activity, so they can reach both.
 */
package com.ralrenia.cache.ui.page.mine;

import android.os.Bundle;

import com.google.android.material.search.ViewClicks;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.ClickDispatcher;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Plays a downloaded video (extras "path", "title"); the fullscreen button turns the page. */
public class LocalVideoPlayActivity extends BaseActivity {
    public StandardGSYVideoPlayer videoPlayer;
    public OrientationUtils orientationUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_video_play);
        initToolbarStatus();
        setToolBarTitle(getIntent().getStringExtra("title"));
        videoPlayer = findViewById(R.id.video_player);
        // In GSY's setUp the false argument is the cache-while-playing flag, so the file is played
        // directly. A missing "path" extra passes a null source.
        videoPlayer.setUp(getIntent().getStringExtra("path"), false, getIntent().getStringExtra("title"));
        // Built only after setUp, so it wraps a player that already has its source.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        // The back and fullscreen buttons use two different dispatcher classes, and each picks its
        // behaviour from its case number.
        findViewById(R.id.btnBack).setOnClickListener(new ViewClicks(22, this));
        findViewById(R.id.iv_fullscreen).setOnClickListener(new ClickDispatcher(23, this));
    }
}
