/*
 * Draws a dark square gap at (captchaX, captchaY) and a light square piece at dragOffset on the
 * same row over the image, both pieceSize wide. createCaptcha picks a new gap, and
 * setCurrentSwipeValue moves the piece as a bar slides. match judges the release x against
 * captchaX within matchDeviation and counts failures toward MAX_FAILED. The outcome goes to
 * getOnCaptchaMatchCallback. The two animators get their listeners in the constructor.
 */
package com.ralrenia.cache.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Random;

import app.ui.popup.CaptchaAnimatorListener;
import app.ui.popup.CaptchaMatchAnimatorListener;

/**
 * A swipe captcha over its image: a square gap at a random place, and the same square as a
 * piece that is dragged along to it. A drop within matchDeviation of the gap is a match.
 */
public class RxSwipeCaptcha extends AppCompatImageView {
    /** How a drop ended; the Java screens implement the first two, the Kotlin ones the rest. */
    public interface OnCaptchaMatchCallback {
        /**
         * The defaults that take the view forward to the simpler forms, so an implementer can
         * override either level.
         */
        default void matchSuccess(RxSwipeCaptcha captcha) {
            matchSuc();
        }

        default void matchFailed(RxSwipeCaptcha captcha) {
            // Forwards the view's current failCount.
            matchFailed(captcha.failCount);
        }

        default void matchSuc() {
        }

        default void matchFailed(int failCount) {
        }

        default void maxFailed() {
        }
    }

    public interface MatchListener {
        void onMatchSuccess(RxSwipeCaptcha captcha);

        void onMatchFailed(RxSwipeCaptcha captcha);
    }

    /**
     * From the third failure on, match reports maxFailed instead of matchFailed.
     */
    public static final int MAX_FAILED = 3;

    public MatchListener matchListener;
    public boolean matchMode;
    /**
     * The piece's left edge in pixels, capped above at getMaxSwipeValue by setCurrentSwipeValue.
     */
    public int dragOffset;
    public int captchaX;
    public int captchaY;
    /**
     * The allowed pixel distance between the drop and the gap, set to 3 dp in the constructor.
     */
    public float matchDeviation;
    public ValueAnimator successAnimator;
    public ValueAnimator failAnimator;
    public boolean animating;
    public boolean touched;
    /**
     * Counts failed drops. createCaptcha does not reset it, so failures add up across new gaps.
     */
    public int failCount;
    private OnCaptchaMatchCallback onCaptchaMatchCallback;
    private final int pieceSize;
    private final Random random = new Random();
    private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RxSwipeCaptcha(Context context) {
        this(context, null);
    }

    public RxSwipeCaptcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 3 the tolerance is 9 px and the piece is 120 px.
        matchDeviation = 3 * density;
        pieceSize = (int) (40 * density);
        gapPaint.setColor(Color.argb(160, 0, 0, 0));
        piecePaint.setColor(Color.argb(220, 255, 255, 255));
        // The success animation lasts 300 ms and the fail animation 100 ms.
        successAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        successAnimator.addListener(new CaptchaMatchAnimatorListener(this));
        failAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(100);
        failAnimator.addListener(new CaptchaAnimatorListener(this));
    }

    /** The callback set, else one that hands the outcome to matchListener. */
    public OnCaptchaMatchCallback getOnCaptchaMatchCallback() {
        // The fallback is built fresh on each call, and only when no callback was set. It
        // overrides just the view-taking methods and sends them to matchListener. With neither
        // set, null is returned and match does nothing.
        if (onCaptchaMatchCallback == null && matchListener != null) {
            return new OnCaptchaMatchCallback() {
                @Override
                public void matchSuccess(RxSwipeCaptcha captcha) {
                    matchListener.onMatchSuccess(captcha);
                }

                @Override
                public void matchFailed(RxSwipeCaptcha captcha) {
                    matchListener.onMatchFailed(captcha);
                }
            };
        }
        return onCaptchaMatchCallback;
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback callback) {
        onCaptchaMatchCallback = callback;
    }

    private int areaWidth() {
        // Before layout the width is 0, so the screen width is used instead; the height falls back
        // to four pieces.
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    private int areaHeight() {
        return getHeight() > 0 ? getHeight() : pieceSize * 4;
    }

    /** A new gap, right of the first third, and the piece back at the start. */
    public void createCaptcha() {
        // Example: with width 1080 and a 120 px piece, range is 1080-120-360 = 600, so captchaX
        // falls in 360..959 and the gap's right edge reaches at most 1079. max(1, …) keeps
        // nextInt's bound positive on narrow views.
        int range = Math.max(1, areaWidth() - pieceSize - areaWidth() / 3);
        captchaX = areaWidth() / 3 + random.nextInt(range);
        // captchaY lies in 0..height-pieceSize-1, so the square stays inside the view. With the
        // fallback height of 480 px for a 120 px piece, that is 0..359.
        captchaY = random.nextInt(Math.max(1, areaHeight() - pieceSize));
        // The piece, the mode and the flags are reset, but failCount is kept.
        dragOffset = 0;
        matchMode = true;
        animating = false;
        touched = false;
        invalidate();
    }

    /** A gap placed before the view had its size, beyond the bar's reach, is placed again. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a gap picked at x 900 from the 1080 px screen width, in a view laid out 720
        // wide, exceeds the 600 px maximum swipe, so it is picked again.
        if (matchMode && captchaX > getMaxSwipeValue()) createCaptcha();
    }

    public void refreshCaptcha() {
        createCaptcha();
    }

    public int getMaxSwipeValue() {
        return areaWidth() - pieceSize;
    }

    public void setCurrentSwipeValue(int value) {
        touched = true;
        // Only the upper bound is applied. For example, 700 on a 720 px view with a 120 px piece
        // becomes 600.
        dragOffset = Math.min(value, getMaxSwipeValue());
        invalidate();
    }

    /** The piece is being moved by the bar, not by touches on the view. */
    public void interceptTouchEvent() {
        touched = true;
    }

    /** Judges a drop at x: a match, a failure, or after MAX_FAILED failures the last one. */
    public void match(float x) {
        OnCaptchaMatchCallback callback = getOnCaptchaMatchCallback();
        if (callback == null) return;
        // The check is strictly less than. With a 9 px tolerance and captchaX 400, drops strictly
        // between 391 and 409 match, and 409 does not.
        if (Math.abs(x - captchaX) < matchDeviation) {
            callback.matchSuc();
        } else if (++failCount >= MAX_FAILED) {
            callback.maxFailed();
        } else {
            callback.matchFailed(failCount);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn over the image until createCaptcha sets matchMode.
        if (!matchMode) return;
        canvas.drawRect(captchaX, captchaY, captchaX + pieceSize, captchaY + pieceSize, gapPaint);
        // The piece shares the gap's y, so only horizontal movement is needed to line them up.
        canvas.drawRect(dragOffset, captchaY, dragOffset + pieceSize, captchaY + pieceSize, piecePaint);
    }
}
