/*
 * Reports a successful captcha match once its animation ends. Unlike the failure listener, it
 * leaves the animating and touched flags unchanged.
 */
package app.ui.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralrenia.cache.widget.RxSwipeCaptcha;

import kotlin.jvm.internal.Intrinsics;

public final class CaptchaMatchAnimatorListener extends AnimatorListenerAdapter {
    public final RxSwipeCaptcha captcha;

    public CaptchaMatchAnimatorListener(RxSwipeCaptcha rxSwipeCaptcha) {
        this.captcha = rxSwipeCaptcha;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        RxSwipeCaptcha rxSwipeCaptcha = this.captcha;
        RxSwipeCaptcha.OnCaptchaMatchCallback onCaptchaMatchCallback = rxSwipeCaptcha.getOnCaptchaMatchCallback();
        // A captcha with no match callback throws here instead of reporting success.
        Intrinsics.checkNotNull(onCaptchaMatchCallback);
        onCaptchaMatchCallback.matchSuccess(rxSwipeCaptcha);
    }
}
