/*
 * Guards the reply field of CommentDetailDialog. Every kind takes the default branch, so host must
 * be that dialog whatever kind holds. On a press by a logged-out user, the listener opens
 * /app/login and clears the field's focus.
 */
package com.google.android.material.search;

import android.view.MotionEvent;
import android.view.View;

import com.ralrenia.cache.PlayerApplication;

import ui.dialog.CommentDetailDialog;

import router.RouterNavigator;

// Touch handler shared by several views; the first field selects the action.
public final class ReplyTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object host;

    public ReplyTouchListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            default:
                CommentDetailDialog commentDetailDialog = (CommentDetailDialog) host;
                // Calling getClass on host throws NullPointerException immediately when host is
                // null, before any other step runs.
                commentDetailDialog.getClass();
                // On a press, a logged-out user is sent to login and the comment
                // field loses focus, but the touch is still not consumed.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && PlayerApplication.instance.needLogin()) {
                    RouterNavigator.navigate("/app/login");
                    commentDetailDialog.replyInput.clearFocus();
                }
                return false;
        }
    }
}
