/*
 * Runs work on a given Looper's thread and can block the caller until the result comes back.
 * callOnMainThread runs the call inline when already on that looper; otherwise it posts an
 * ExchangeTask and waits on an exchanger. runSync does the same for a Runnable by waiting on the
 * task's monitor, and execute only posts.
 */
package mainthread;

import android.os.Handler;
import android.os.Looper;

import calls.CallSource;

import java.util.concurrent.Exchanger;
import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public static final Object sentinel = new Object();
    /**
     * Each calling thread gets its own TimedExchanger, so results for concurrent callers on
     * different threads are not mixed up.
     */
    public static final ThreadLocal exchangerHolder = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new TimedExchanger();
        }
    };
    public final long timeoutMs = 5000;
    public final PresetExchanger<Object> resultHolder = new PresetExchanger<>();

    public final Looper looper;
    public final Handler handler;

    public MainThreadExecutor(Looper looper) {
        // Calling getClass() on the argument makes a null looper fail here rather than later.
        looper.getClass();
        this.looper = looper;
        this.handler = new Handler(looper);
    }

    public final Object callOnMainThread(CallSource.Request.ResultCall call) {
        Exchanger exchanger;
        try {
            Object result;
            // On the looper thread the call runs inline, because posting it and then waiting would
            // block the very thread that has to run it.
            if (Looper.myLooper() == this.looper) {
                try {
                    result = call.call();
                } catch (Exception e) {
                    e.printStackTrace();
                    result = null;
                }
                // The inline result is stored on resultHolder, and that same holder serves as the
                // exchanger the return step reads from.
                exchanger = this.resultHolder;
                this.resultHolder.value = result;
            } else {
                TimedExchanger timedExchanger = (TimedExchanger) exchangerHolder.get();
                exchanger = timedExchanger;
                this.handler.post(new ExchangeTask(this, call, timedExchanger));
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new UnknownError("UnknownError exchange error ");
        }
        try {
            // An interrupt while waiting returns null, the same result a failed call produces.
            return exchanger.exchange(sentinel);
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void runSync(Runnable runnable) {
        if (Looper.myLooper() == this.looper) {
            runnable.run();
            return;
        }
        SignalingRunnable task = new SignalingRunnable(runnable);
        if (this.handler.post(task)) {
            synchronized (task) {
                // The loop waits again after each wake-up or interrupt until the task's done flag
                // is set. If post returns false, the method returns without running the runnable.
                while (!task.done) {
                    try {
                        task.wait();
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
