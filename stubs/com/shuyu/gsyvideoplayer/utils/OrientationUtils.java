// Stand-in for GSYVideoPlayer's OrientationUtils (not served): turns the page between portrait
// and landscape for its player.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

public class OrientationUtils {
    private final Activity activity;

    /**
     * Ignores the player and the device sensor, which OrientationUtils uses to rotate on its own.
     */
    public OrientationUtils(Activity activity, View player) {
        this.activity = activity;
    }

    /** The fullscreen button: landscape from portrait, portrait from landscape. */
    public void resolveByClick() {
        activity.setRequestedOrientation(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
