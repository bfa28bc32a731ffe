package com.google.android.material.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import animation.ResettableView;

public final class l_2 extends AnimatorListenerAdapter {
    public final p_2 a;

    public l_2(p_2 owner) {
        this.a = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // j() runs only when h() is false. The state becomes SHOWN after the animation ends either
        // way.
        if (!this.a.a.h()) {
            this.a.a.j();
        }
        this.a.a.setTransitionState(SearchView.b_2.SHOWN);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // The container is made visible before the first frame, and the center view is reset and
        // hidden at alpha 0 so it does not show during the animation.
        this.a.c.setVisibility(View.VISIBLE);
        View elementToHide = this.a.o.getCenterView();
        if (elementToHide instanceof ResettableView) {
            ((ResettableView) elementToHide).reset();
        }
        if (elementToHide != null) {
            elementToHide.setAlpha(0.0f);
        }
    }
}
