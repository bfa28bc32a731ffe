/*
 * A two-second countdown for the float menu. When it finishes with the menu closed, it tucks the
 * small logo a third of its width toward its screen edge. If the controller's timerStopped flag is
 * set, the controller's hideTimer is cancelled on any tick or at finish instead.
 */
package app.ui.popup;

import android.os.CountDownTimer;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class EdgeSnapTimer extends CountDownTimer {
    public final FloatMenuController dialog;

    public EdgeSnapTimer(FloatMenuController controller) {
        // Runs for 2000 ms in total and ticks every 10 ms.
        super(2000L, 10L);
        this.dialog = controller;
    }

    @Override
    public final void onFinish() {
        FloatMenuController menu = this.dialog;
        if (menu.timerStopped) {
            menu.hideTimer.cancel();
        } else if (!menu.menuOpen) {
            // Side 0 moves the view left and any other side moves it right. Because of integer
            // division, a 100-pixel view moves by 33 pixels.
            if (menu.side == 0) {
                View view = menu.smallView;
                Intrinsics.checkNotNull(view, "smallView");
                view.setTranslationX(-view.getWidth() / 3);
                return;
            }
            View logo = menu.smallView;
            Intrinsics.checkNotNull(logo, "smallView");
            logo.setTranslationX(logo.getWidth() / 3);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        boolean stopped = this.dialog.timerStopped;
        if (stopped) {
            this.dialog.hideTimer.cancel();
        }
    }
}
