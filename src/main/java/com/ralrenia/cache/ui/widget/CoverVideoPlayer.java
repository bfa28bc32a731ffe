/*
 * Keeps a URL from setUp and plays it with an ExoPlayer. The player is built on the first
 * startPlayLogic and reused by later calls until release frees it. The calls go in the order
 * setUp, startPlayLogic, release; a start after release builds a new player.
 */
package com.ralrenia.cache.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * A movie cover that plays the movie in place. Plain stand-in for the GSYVideoPlayer-based player:
 * it hands the playing to media3's ExoPlayer.
 */
public class CoverVideoPlayer extends FrameLayout {
    public ExoPlayer player;
    public String url;

    public CoverVideoPlayer(Context context) {
        this(context, null);
    }

    public CoverVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url) {
        this.url = url;
    }

    public void startPlayLogic() {
        if (player == null) {
            player = new ExoPlayer.Builder(getContext()).build();
        }
        // A null URL becomes an empty URI here instead of failing at this line. Each start sets
        // the item again and prepares it from the beginning.
        player.setMediaItem(MediaItem.fromUri(url == null ? "" : url));
        player.prepare();
        player.play();
    }

    public void release() {
        if (player != null) {
            player.release();
            // Clearing the field lets the next startPlayLogic build a fresh player instead of
            // reusing a released one.
            player = null;
        }
    }
}
