/*
 * Handles taps on child views of adapter rows; every type reaches the same branch, which treats
 * the target as a CommentDetailDialog and focuses its reply box with the soft keyboard shown.
 */
package com.ralrenia.cache.ui.page.main;

import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import ui.dialog.CommentDetailDialog;

/**
 * Row child taps, by case: 0 is a reply row in CommentDetailDialog, which puts the cursor in the
 * reply input.
 */
public final class ItemChildClickHandler implements BaseQuickAdapter.OnItemChildClickListener {
    public final int type;
    public final Object target;

    public ItemChildClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (type) {
            default:
                CommentDetailDialog dialog = (CommentDetailDialog) target;
                // Focus comes first so the keyboard opens for the reply input; neither view nor
                // position is read, so any row's child tap does the same.
                dialog.replyInput.requestFocus();
                KeyboardUtils.showSoftInput(dialog.replyInput);
        }
    }
}
