/*
 * Timer of five seconds that closes its activity when it runs out; it does nothing until start()
 * is called.
 */
package offsite;

import android.app.Activity;
import android.os.CountDownTimer;

/** Closes the session-expired screen by itself once its time is up, as its confirm button does. */
public final class ExpiryCountdownTimer extends CountDownTimer {
    public final Activity activity;

    public ExpiryCountdownTimer(Activity activity) {
        // 5000 ms in all, ticking every 1000 ms.
        super(5000, 1000);
        this.activity = activity;
    }

    /**
     * Ticks are ignored; only the end of the count matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.finish();
    }
}
