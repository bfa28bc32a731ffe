// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served; a video renderer): holds the
// video it was set up with (and its request headers), its back and full-screen buttons; full window hides the page's status bar.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout {
    public String url;
    public java.util.Map<String, String> headers;
    public int playPosition;
    private final android.widget.ImageView backButton;
    private final android.widget.ImageView fullscreenButton;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        backButton = new android.widget.ImageView(context);
        fullscreenButton = new android.widget.ImageView(context);
        addView(backButton);
        addView(fullscreenButton);
    }

    /**
     * cacheWithPlay, cachePath and title are ignored, and nothing is loaded or played.
     */
    public boolean setUp(String url, boolean cacheWithPlay, java.io.File cachePath, java.util.Map<String, String> mapHeadData, String title) {
        this.headers = mapHeadData;
        return setUp(url, cacheWithPlay, title);
    }

    public android.widget.ImageView getBackButton() {
        return backButton;
    }

    public android.widget.ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setThumbImageView(View view) {
        addView(view, 0);
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        return true;
    }

    /**
     * Returns this same view, whereas GSYVideoPlayer builds and returns a new full-window player.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (statusBar && context instanceof Activity) {
            ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        GSYVideoManager.enterWindowFull();
        return this;
    }
}
