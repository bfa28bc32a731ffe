/*
 * Adds nothing to StandardGSYVideoPlayer. It has only the two-argument constructor that layout
 * inflation uses, so it can be declared in XML but not built from a Context alone.
 */
package com.ralrenia.cache.player;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** The creation record's video player: a GSY player with a cover picture. */
public class CoverPlayer extends StandardGSYVideoPlayer {
    public CoverPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
