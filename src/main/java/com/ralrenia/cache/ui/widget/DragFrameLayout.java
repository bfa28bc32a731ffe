/*
 * Moves itself by translation while the finger drags. A down records the raw start point. Moves
 * beyond the touch slop switch to dragging and shift the view by each step. An up clicks only when
 * no drag happened.
 */
package com.ralrenia.cache.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/** A floating button that the finger can drag around its parent; a tap still clicks it. */
public class DragFrameLayout extends FrameLayout {
    private float downX;
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    public DragFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform's scaled distance below which a move still counts as a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Every event passes through onTouchEvent, so the start point is recorded even when a
        // child receives the down; the gesture is taken from children only once dragging has
        // begun.
        return onTouchEvent(event) && dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                // Returning true on down makes the following moves and the up come to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Example: with a 16 px slop, a move of 10 px right and 10 px down is about 14 px
                // from the start, so the view does not move yet.
                if (!dragging && Math.hypot(dx, dy) < touchSlop) return true;
                dragging = true;
                // Raw screen coordinates are used, so the view moving under the finger does not
                // change the measured step.
                setTranslationX(getTranslationX() + dx);
                setTranslationY(getTranslationY() + dy);
                // The reference point resets after each step, so dx and dy are per-event deltas
                // added to the translation, not the distance from the first touch.
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
