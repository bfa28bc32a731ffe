/*
 * Tracks the swipe captcha's failure animation. The animating flag is raised when the animation
 * starts. When it ends, the match callback is told of the failure and the captcha is reset for a
 * new touch.
 */
package app.ui.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralrenia.cache.widget.RxSwipeCaptcha;

import kotlin.jvm.internal.Intrinsics;

public final class CaptchaAnimatorListener extends AnimatorListenerAdapter {
    public final RxSwipeCaptcha captcha;

    public CaptchaAnimatorListener(RxSwipeCaptcha rxSwipeCaptcha) {
        this.captcha = rxSwipeCaptcha;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {

        Intrinsics.checkNotNullParameter(animator, "animation");
        RxSwipeCaptcha rxSwipeCaptcha = this.captcha;
        RxSwipeCaptcha.OnCaptchaMatchCallback onCaptchaMatchCallback = rxSwipeCaptcha.getOnCaptchaMatchCallback();
        // The captcha must have a match callback set. A null callback throws here, before the
        // flags are cleared.
        Intrinsics.checkNotNull(onCaptchaMatchCallback);
        onCaptchaMatchCallback.matchFailed(rxSwipeCaptcha);
        // Clearing both flags after the callback lets the next swipe start from a fresh state.
        rxSwipeCaptcha.animating = false;
        rxSwipeCaptcha.touched = false;
    }

    @Override
    public final void onAnimationStart(Animator animator) {

        Intrinsics.checkNotNullParameter(animator, "animation");
        RxSwipeCaptcha rxSwipeCaptcha = this.captcha;
        rxSwipeCaptcha.animating = true;
    }
}
