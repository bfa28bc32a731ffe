package com.google.android.material.internal;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar$c;

import viewcompat.ViewHelper;
import viewcompat.WindowInsetsData;

/**
 * Insets listener that adds window insets to a view's relative padding, then passes the result to
 * an optional delegate.
 */
public final class w_2 implements x_2.b_2 {
    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final x_2.b_2 d;

    public w_2(boolean applyBottom, boolean applyStart, boolean applyEnd, BottomAppBar$c delegate) {
        this.a = applyBottom;
        this.b = applyStart;
        this.c = applyEnd;
        this.d = delegate;
    }

    @Override
    public final WindowInsetsData a(View view, WindowInsetsData insets, x_2.c_2 relativePadding) {
        if (this.a) {
            relativePadding.d += insets.getBottomInset();
        }
        // In RTL the left inset lands on the end edge and the right inset on the start edge, so
        // the flags pick logical edges, not screen sides.
        boolean isLayoutRtl = x_2.g(view);
        if (this.b) {
            if (isLayoutRtl) {
                relativePadding.c += insets.getLeftInset();
            } else {
                relativePadding.a += insets.getLeftInset();
            }
        }
        if (this.c) {
            if (isLayoutRtl) {
                relativePadding.a += insets.getRightInset();
            } else {
                relativePadding.c += insets.getRightInset();
            }
        }
        // When installed through x_2.b, relativePadding is a fresh copy on each dispatch, so these
        // += never pile up across passes.
        int start = relativePadding.a;
        int top = relativePadding.b;
        int end = relativePadding.c;
        int bottom = relativePadding.d;
        ViewHelper.Relative.setPaddingRelative(view, start, top, end, bottom);
        x_2.b_2 delegate = this.d;
        // The delegate sees the padding already adjusted. Without a delegate, the insets are
        // returned as they came.
        return delegate != null ? delegate.a(view, insets, relativePadding) : insets;
    }
}
