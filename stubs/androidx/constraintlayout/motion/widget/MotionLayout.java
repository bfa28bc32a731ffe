/*
 * transitionToState changes the state at once, where the real MotionLayout animates to it over the
 * transition duration.
 */
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Stand-in for ConstraintLayout 2's MotionLayout (not in the offline repository, which has 1.1.3):
 * it keeps the transition duration and the state it was sent to; no scene is animated.
 */
public class MotionLayout extends ConstraintLayout {
    private int transitionDuration;
    private int currentState = -1;

    public MotionLayout(Context context) {
        super(context);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionDuration(int milliseconds) {
        transitionDuration = milliseconds;
    }

    public void transitionToState(int id) {
        currentState = id;
        requestLayout();
    }

    public int getCurrentState() {
        return currentState;
    }
}
