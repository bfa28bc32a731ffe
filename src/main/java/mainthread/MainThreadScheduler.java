/*
 * Wraps RxAndroid's main-thread scheduler behind a static getter, so observeOn calls deliver on
 * Android's main looper.
 */
package mainthread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The scheduler replies are delivered on. */
public final class MainThreadScheduler {
    private MainThreadScheduler() {
    }

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
