package com.google.android.material.search;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class k_2 implements ValueAnimator.AnimatorUpdateListener {
    public final float b;
    public final p_2 a;
    public final float c;
    /**
     * The Rect is kept by reference, so on each frame the clip uses whatever bounds that Rect
     * holds at that moment.
     */
    public final Rect d;

    public k_2(p_2 owner, float startValue, float endValue, Rect bounds) {
        this.a = owner;
        // The start and end values feed the corner-radius calculation on every frame, and only the
        // radius varies over the animation.
        this.b = startValue;
        this.c = endValue;
        this.d = bounds;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Corner radius for the current animation fraction
        float cornerRadius = android.support.v4.media.session.e_2.i(this.c, this.b, animation.getAnimatedFraction(), this.b);
        ClippableRoundedCornerLayout clipLayout = this.a.c;
        int left = this.d.left;
        int top = this.d.top;
        int right = this.d.right;
        int bottom = this.d.bottom;
        clipLayout.a(left, top, right, bottom, cornerRadius);
    }
}
