package com.google.android.material.search;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.k_2;
import com.ralrenia.cache.PlayerApplication;

import ui.dialog.CommentDetailDialog;

import router.RouterNavigator;

// Touch handler shared by several views; the first field selects the action.
public final class c_2 implements View.OnTouchListener {
    public final int a;
    public final Object b;

    public c_2(int type, Object obj) {
        this.a = type;
        this.b = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int type = this.a;
        Object obj = this.b;
        switch (type) {
            case 0:
                SearchView searchView = (SearchView) obj;
                int ignored = SearchView.D;
                if (searchView.h()) {
                    searchView.f();
                }
                // Returning false leaves the touch unconsumed, so the view still handles it
                // normally.
                return false;
            case 1:
                k_2 delegate = (k_2) obj;
                delegate.getClass();
                // Action 1 is ACTION_UP.
                if (motionEvent.getAction() == 1) {
                    // m stays true only if this up follows the previous one within 0 to 300 ms. A
                    // longer gap, or a negative gap from a clock change, clears m before u() runs.
                    long elapsed = System.currentTimeMillis() - delegate.o;
                    if (!(elapsed >= 0 && elapsed <= 300)) {
                        delegate.m = false;
                    }
                    delegate.u();
                    // m and o are updated after u(), so u() sees the state left by the previous
                    // up.
                    delegate.m = true;
                    delegate.o = System.currentTimeMillis();
                }
                return false;
            default:
                CommentDetailDialog commentDetailDialog = (CommentDetailDialog) obj;
                commentDetailDialog.getClass();
                // Action 0 is ACTION_DOWN. A logged-out user is sent to login and the comment
                // field loses focus, but the touch is still not consumed.
                if (motionEvent.getAction() == 0 && PlayerApplication.instance.isNotLoggedIn()) {
                    RouterNavigator.navigate("/app/login");
                    commentDetailDialog.replyInput.clearFocus();
                }
                return false;
        }
    }
}
