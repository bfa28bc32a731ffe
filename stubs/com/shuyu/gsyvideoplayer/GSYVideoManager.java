// Stand-in for GSYVideoPlayer's GSYVideoManager (not served; a video renderer): the one player
// that is playing, paused when its page pauses and let go when its page closes.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public final class GSYVideoManager {
    private static boolean fullWindow;

    private GSYVideoManager() {
    }

    /** Leaves full-window playback; true when there was one to leave. */
    public static boolean backFromWindowFull(Context context) {
        boolean was = fullWindow;
        fullWindow = false;
        return was;
    }

    /** A player went full window. */
    public static void enterWindowFull() {
        fullWindow = true;
    }

    /**
     * Does nothing here, whereas GSYVideoManager pauses the playing video.
     */
    public static void onPause() {
    }

    public static void releaseAllVideos() {
        fullWindow = false;
    }
}
