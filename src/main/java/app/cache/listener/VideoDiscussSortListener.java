/*
 * Switches the discussion fragment between hot and new comment sorting when a radio button is
 * checked. Either choice resets the page to 1 and sets currentSort from the fragment's hotSort or
 * newSort. It then re-enables load-more on the refresh layout when that layout is present and
 * reloads the comments.
 */
package app.cache.listener;

import android.widget.RadioGroup;

import com.player.app.R;
import com.ralrenia.cache.ui.fragment.VideoDiscussFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import state.AppState;

public final class VideoDiscussSortListener implements RadioGroup.OnCheckedChangeListener {
    public final VideoDiscussFragment fragment;

    public VideoDiscussSortListener(VideoDiscussFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SmartRefreshLayout smartRefreshLayout;
        VideoDiscussFragment videoDiscussFragment = this.fragment;
        // Rapid repeat checks return early, so the radio selection can change without a reload.
        if (AppState.isFastClick()) {
            return;
        }
        if (checkedId != R.id.rb_hot) {
            if (checkedId != R.id.rb_new) {
                // Any other checked id leaves the page and sort unchanged and loads nothing.
                return;
            }
            videoDiscussFragment.page = 1;
            videoDiscussFragment.currentSort = videoDiscussFragment.newSort;
            smartRefreshLayout = (SmartRefreshLayout) videoDiscussFragment._$_findCachedViewById(com.ralrenia.cache.R.id.mRefresh);
            if (smartRefreshLayout != null) {
                smartRefreshLayout.setEnableLoadMore(true);
            }
        } else {
            videoDiscussFragment.page = 1;
            videoDiscussFragment.currentSort = videoDiscussFragment.hotSort;
            smartRefreshLayout = (SmartRefreshLayout) videoDiscussFragment._$_findCachedViewById(com.ralrenia.cache.R.id.mRefresh);
            if (smartRefreshLayout != null) {
                smartRefreshLayout.setEnableLoadMore(true);
            }
        }
        videoDiscussFragment.loadComments();
    }
}
