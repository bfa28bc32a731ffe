package com.google.android.material.search;

import android.animation.ValueAnimator;

import drawable.ProgressDrawable;

public final class j_2 implements ValueAnimator.AnimatorUpdateListener {
    public final int a;
    public final Object b;

    public j_2(int mode, Object target) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.a) {
                // Java matches cases by value, not by position, so mode 0 still reaches the
                // ProgressDrawable branch. Every other mode drives the alpha of d_3, and the break
                // keeps it from falling through.
                default: {
                    com.google.android.material.textfield.e_2 delegate = (com.google.android.material.textfield.e_2) this.b;
                    delegate.d_3.setAlpha((Float) animation.getAnimatedValue());
                    break;
                }
            case 0:
                ProgressDrawable progressDrawable = (ProgressDrawable) this.b;
                float value = (Float) animation.getAnimatedValue();
                // Skips the redraw when the animated value has not changed.
                if (progressDrawable.progress != value) {
                    progressDrawable.progress = value;
                    progressDrawable.invalidateSelf();
                }
        }
    }
}
