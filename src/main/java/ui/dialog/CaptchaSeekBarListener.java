/*
 * Connects a seek bar to the captcha view of a CaptchaDialog. Dragging the bar sets the captcha's
 * swipe value. Grabbing it resizes its range to the captcha's maximum. Releasing it plays the
 * success or fail animation. Each callback reads captchaView from the dialog again and does
 * nothing to it when that is null.
 */
package ui.dialog;

import android.animation.ValueAnimator;
import android.widget.SeekBar;

import com.ralrenia.cache.widget.RxSwipeCaptcha;

public final class CaptchaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CaptchaDialog captchaDialog;

    public CaptchaSeekBarListener(CaptchaDialog captchaDialog) {
        this.captchaDialog = captchaDialog;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        RxSwipeCaptcha captchaView = captchaDialog.captchaView;
        if (captchaView != null) {
            captchaView.setCurrentSwipeValue(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar != null) {
            RxSwipeCaptcha captchaView = captchaDialog.captchaView;
            // The range is reset at each touch start so progress maps one-to-one onto swipe
            // values; with no captcha view the max becomes 0.
            seekBar.setMax(captchaView != null ? captchaView.getMaxSwipeValue() : 0);
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        RxSwipeCaptcha captchaView = captchaDialog.captchaView;
        if (captchaView != null) {
            // The animations run only when a match listener is set and match mode is on.
            if (captchaView.matchListener != null && captchaView.matchMode) {
                ValueAnimator animator;
                // Close enough to the gap counts as a match
                if (Math.abs(captchaView.dragOffset - captchaView.captchaX) < captchaView.matchDeviation) {
                    animator = captchaView.successAnimator;
                } else {
                    animator = captchaView.failAnimator;
                }

                animator.start();
            }
        }
    }
}
