/*
 * Handles child-view clicks in the comment list of VideoDiscussFragment by opening a
 * CommentDetailDialog for the clicked comment and the fragment's movieId.
 */
package app.cache.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.bean.MoviesComment;
import com.ralrenia.cache.ui.fragment.VideoDiscussFragment;

import ui.dialog.CommentDetailDialog;

public final class DiscussItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final VideoDiscussFragment fragment;

    public DiscussItemClickListener(VideoDiscussFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        VideoDiscussFragment host = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        // Only the reply icon and the whole comment row open the dialog, and clicks on any other
        // child view are ignored.
        if(id == R.id.iv_reply || id == R.id.layout_comment_item) {
            MoviesComment comment;
            // With no adapter the dialog still opens, but with a null comment. The dialog is added
            // to the fragment's child manager under a fixed tag.
            BaseQuickAdapter adapter = host.adapter;
            if(adapter != null) {
                comment = (MoviesComment) adapter.getItem(position);
            }else {
                comment = null;
            }

            (new CommentDetailDialog(host.mActivity, comment, host.movieId)).show(host.getChildFragmentManager(), "movieDiscussDialog");
        }

    }

}
