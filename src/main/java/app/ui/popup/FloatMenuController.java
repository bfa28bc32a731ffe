/*
 * The base for a floating logo and its menu, both added straight into the activity's content view.
 * show inflates the two views and keeps the menu hidden. Each logo tap toggles menuOpen,
 * repositions the logo through resetLogo, and restarts hideTimer when the menu closes. Subclasses
 * supply the animation, the placement for each side and the menu's click wiring. show must run
 * before dismiss, which cancels the timer and removes both views.
 */
package app.ui.popup;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.variant.app.R;

/**
 * The app's name for the FloatMenu library's BaseFloatDialog: a small logo over the activity's
 * content at the left edge (side 0); a tap opens the menu beside it, another closes it. After the
 * menu shows, the EdgeSnapTimer tucks the logo a third off the edge unless the menu is open.
 */
public abstract class FloatMenuController {
    public final FragmentActivity activity;
    public boolean timerStopped;
    public CountDownTimer hideTimer;
    public boolean menuOpen;
    /**
     * Passed to resetLogo on every placement; it starts at 0.
     */
    public int side;
    public View smallView;
    public View menuView;

    public FloatMenuController(FragmentActivity activity) {
        this.activity = activity;
        // The timer is given this controller while the object is still being constructed.
        this.hideTimer = new EdgeSnapTimer(this);
    }

    public abstract void animateLogo(View view, boolean z, float f);

    public abstract void resetLogo(int side, View view);

    public abstract void bindActions(View view);

    public void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        smallView = LayoutInflater.from(activity).inflate(R.layout.float_menu_logo, content, false);
        menuView = LayoutInflater.from(activity).inflate(R.layout.float_menu, content, false);
        // Actions are bound while the menu is still detached and hidden, so they are in place
        // before it can appear.
        bindActions(menuView);
        menuView.setVisibility(View.GONE);
        // The menu is added before the logo, so the logo is drawn above the menu where they
        // overlap.
        content.addView(menuView);
        content.addView(smallView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        smallView.setOnClickListener(v -> {
            // Toggled before resetLogo runs, so subclasses see the new state.
            menuOpen = !menuOpen;
            resetLogo(side, smallView);
            menuView.setVisibility(menuOpen ? View.VISIBLE : View.GONE);
            // Only closing restarts the timer; opening leaves it as it was.
            if (!menuOpen) {
                hideTimer.start();
            }
        });
        resetLogo(side, smallView);
        // Started once on show, so it runs even if the logo is never tapped.
        hideTimer.start();
    }

    public void dismiss() {
        // The timer stops before the views leave the hierarchy. dismiss needs show to have run, or
        // the view fields are null.
        hideTimer.cancel();
        ((ViewGroup) smallView.getParent()).removeView(smallView);
        ((ViewGroup) menuView.getParent()).removeView(menuView);
    }
}
