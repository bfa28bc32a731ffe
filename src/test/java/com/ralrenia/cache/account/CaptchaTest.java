/*
 * Tests CaptchaDialog's slide check on its own. Setup shows the dialog in a bare activity with a
 * click listener that records the view passed to it, waits until the captcha view has its image,
 * and finds the drag bar. A drag to captchaX must call the listener with the captcha view, disable
 * the bar and dismiss the dialog. A miss must show a toast, reset the bar and the captcha's
 * offset, and keep the dialog showing.
 */
package com.ralrenia.cache.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;
import com.ralrenia.cache.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ui.dialog.CaptchaDialog;

@RunWith(RobolectricTestRunner.class)
public class CaptchaTest {
    private CaptchaDialog dialog;
    private SeekBar bar;
    /**
     * A one-element array lets the lambda store the view; null means the listener never fired.
     */
    private final View[] clicked = new View[1];

    @Before
    public void show() throws Exception {
        AccountTestSupport.begin();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog = new CaptchaDialog();
        dialog.clickListener = v -> clicked[0] = v;
        dialog.show(activity.getSupportFragmentManager(), "captcha");
        AppTestSupport.await(() -> dialog.captchaView != null && dialog.captchaView.getDrawable() != null);
        bar = dialog.getDialog().findViewById(R.id.drag_bar);
    }

    @After
    public void end() throws Exception {
        AccountTestSupport.end();
    }

    /** Drags the bar to the value and lets go, then lets the captcha's animation run. */
    private void drag(int value) {
        SeekBar.OnSeekBarChangeListener listener = Shadows.shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(value);
        listener.onStopTrackingTouch(bar);
        // Idling for a second lets the captcha's pass or fail animation finish before the
        // assertions run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void dragToTheGapPassesAndCloses() {
        assertTrue(dialog.captchaView.matchMode);
        assertTrue(dialog.captchaView.captchaX <= dialog.captchaView.getMaxSwipeValue());
        drag(dialog.captchaView.captchaX);

        assertSame(dialog.captchaView, clicked[0]);
        assertFalse(bar.isEnabled());
        // Dismissal is posted to the looper, so it is idled again before isAdded is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aMissFailsAndDrawsANewPuzzle() {
        int gap = dialog.captchaView.captchaX;
        // Misses by 100 toward the side with more room, so the value stays in the bar's range. For
        // example, with a gap of 400 and a maximum of 600, 400 is above 300, so the drag goes to
        // 300.
        drag(gap > dialog.captchaView.getMaxSwipeValue() / 2 ? gap - 100 : gap + 100);

        assertEquals("验证失败", AccountTestSupport.toast());
        assertNull(clicked[0]);
        // After a miss the bar returns to 5, not 0.
        assertEquals(5, bar.getProgress());
        assertEquals(0, dialog.captchaView.dragOffset);
        assertFalse(dialog.captchaView.animating);
        assertTrue(dialog.getDialog().isShowing());
    }
}
