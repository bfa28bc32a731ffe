package com.ralrenia.cache.ui.page.shortVideo;

import android.widget.TextView;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.base.AppFragment;

import ui.dialog.CommentDialog;

/**
 * The short-video tab.
 */
public class ShortVideoFragment extends AppFragment {
    public static final int initFlag = 0;
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_tab_title)).setText(R.string.tab_short_video);
    }

    /** The player's comment button: the video's comments in a bottom sheet. */
    public void showComments(String videoId, String commentCount) {
        new CommentDialog(videoId, "0", commentCount).show(getChildFragmentManager(), "commentDialog");
    }
}
