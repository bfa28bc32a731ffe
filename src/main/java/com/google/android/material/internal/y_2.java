package com.google.android.material.internal;

import android.view.View;

import viewcompat.ViewHelper;

/**
 * One-shot: it removes itself on the first attach, so later reattaches do not request insets
 * again.
 */
public final class y_2 implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        ViewHelper.InsetsRequests.requestApplyInsets(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
