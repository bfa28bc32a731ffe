package com.google.android.material.search;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.internal.OnApplyInsetsListener;
import viewcompat.WindowInsetsData;

/**
 * Keeps the side margins equal to the base margins plus the current left and right insets.
 */
public final class e_2 implements OnApplyInsetsListener {
    public final ViewGroup.MarginLayoutParams a;
    public final int b;
    public final int c;

    public e_2(ViewGroup.MarginLayoutParams marginLayoutParams, int leftMargin, int rightMargin) {
        this.a = marginLayoutParams;
        this.b = leftMargin;
        this.c = rightMargin;
    }

    @Override
    public final WindowInsetsData onApplyInsets(View view, WindowInsetsData insets) {
        int ignored = SearchView.D;
        // Recomputed from the stored base on each pass. For example, base 16 with inset 24 gives
        // 40 every time, not a growing sum.
        int leftMargin = insets.getLeftInset() + this.b;
        ViewGroup.MarginLayoutParams marginLayoutParams = this.a;
        marginLayoutParams.leftMargin = leftMargin;
        marginLayoutParams.rightMargin = insets.getRightInset() + this.c;
        // Only the params object is changed here; no layout is requested. The insets are returned
        // unconsumed.
        return insets;
    }
}
