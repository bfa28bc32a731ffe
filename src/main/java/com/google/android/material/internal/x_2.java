package com.google.android.material.internal;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.search.SearchBar;

import content.ContextHelper;

import overlay.GroupOverlay;

import viewcompat.InsetsController;
import com.google.android.material.internal.OnApplyInsetsListener;
import viewcompat.ViewHelper;
import viewcompat.WindowInsetsData;

public final class x_2 {

    /**
     * Mutable start/top/end/bottom padding. The copy constructor lets each inset pass start from
     * the same snapshot.
     */
    public static final class c_2 {
        public int a;
        public int b;
        public int c;
        public int d;

        public c_2(int start, int top, int end, int bottom) {
            this.a = start;
            this.b = top;
            this.c = end;
            this.d = bottom;
        }

        public c_2(c_2 relativePadding) {
            this.a = relativePadding.a;
            this.b = relativePadding.b;
            this.c = relativePadding.c;
            this.d = relativePadding.d;
        }
    }

    public interface b_2 {
        WindowInsetsData a(View view, WindowInsetsData insets, c_2 relativePadding);
    }

    /**
     * The padding is captured once, here. Every dispatch recomputes from that snapshot, so padding
     * set later by other code is overwritten on the next pass.
     */
    public static void b(View view, final b_2 onApplyInsetsListener) {
        final c_2 relativePadding = new c_2(ViewHelper.Relative.getPaddingStart(view), view.getPaddingTop(), ViewHelper.Relative.getPaddingEnd(view), view.getPaddingBottom());
        // Every dispatch starts again from a copy of the initial padding.
        ViewHelper.Listeners.setOnApplyInsetsListener(view, new OnApplyInsetsListener() {
            @Override
            public final WindowInsetsData onApplyInsets(View view2, WindowInsetsData insets) {
                return onApplyInsetsListener.a(view2, insets, new c_2(relativePadding));
            }
        });
        // Inset dispatch only reaches attached views, so a detached view defers its request until
        // it is attached.
        if (ViewHelper.Attachment.isAttachedToWindow(view)) {
            ViewHelper.InsetsRequests.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(new y_2());
        }
    }

    /**
     * Returns null when d finds no container, so callers must check.
     */
    public static GroupOverlay e(View view) {
        ViewGroup contentRoot = d(view);
        if (contentRoot == null) {
            return null;
        }
        return new GroupOverlay(contentRoot);
    }

    /**
     * Uses the insets controller when asked and one exists. Otherwise it falls back to
     * InputMethodManager with the view's window token.
     */
    public static void f(View view, boolean useInsetsController) {
        InsetsController insetsController;
        if (useInsetsController && (insetsController = ViewHelper.getInsetsController(view)) != null) {
            insetsController.impl.hideIme();
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) ContextHelper.getInputMethodManager(view.getContext());
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 1 is View.LAYOUT_DIRECTION_RTL.
     */
    public static boolean g(View view) {
        return ViewHelper.Relative.getLayoutDirection(view) == 1;
    }

    /**
     * Returns searchBar's bounds in view's coordinates. For example, a bar at screen (100,300)
     * sized 400x56, with view at (0,200), gives Rect(100,100,500,156).
     */
    public static Rect a(View view, SearchBar searchBar) {
        int[] barLocation = new int[2];
        searchBar.getLocationOnScreen(barLocation);
        int barX = barLocation[0];
        int barY = barLocation[1];
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        return new Rect(barX - viewLocation[0], barY - viewLocation[1], (barX - viewLocation[0]) + searchBar.getWidth(), (barY - viewLocation[1]) + searchBar.getHeight());
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 16 at density 2.0 yields 32.0f.
     */
    public static float c(Context context, int dp) {
        return TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Prefers the window's android.R.id.content. Failing that, it uses the root if that root is a
     * ViewGroup other than view itself. Returns null for a null view or when neither applies.
     */
    public static ViewGroup d(View view) {
        if (view == null) {
            return null;
        }
        View rootView = view.getRootView();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(android.R.id.content);
        if (viewGroup != null) {
            return viewGroup;
        }
        if (rootView != view && (rootView instanceof ViewGroup)) {
            return (ViewGroup) rootView;
        }
        return null;
    }

    /**
     * Maps an integer value to a PorterDuff mode. Any value not listed returns the caller's mode
     * unchanged.
     */
    public static PorterDuff.Mode h(int value, PorterDuff.Mode mode) {
        if (value == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (value == 5) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (value == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        switch (value) {
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return mode;
        }
    }
}
