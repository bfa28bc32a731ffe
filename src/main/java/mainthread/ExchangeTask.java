/*
 * Runs on the executor's handler thread. It invokes the call, then passes the result back to the
 * waiting caller through that caller's TimedExchanger.
 */
package mainthread;

import calls.CallSource;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class ExchangeTask implements Runnable {
    public final MainThreadExecutor executor;
    public final Callable callable;
    public final TimedExchanger exchanger;

    @Override
    public final void run() {
        Object result;
        try {
            result = this.callable.call();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        try {
            long timeout = this.executor.timeoutMs;
            // timeoutMs is fixed at 5000, so the timed offer is the branch taken. Any exception
            // from the offer is only printed.
            if (timeout < 0) {
                this.exchanger.offer(result);
            } else {
                this.exchanger.offerWithTimeout(result, timeout, TimeUnit.MILLISECONDS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ExchangeTask(MainThreadExecutor mainThreadExecutor, CallSource.Request.ResultCall call, TimedExchanger timedExchanger) {
        this.executor = mainThreadExecutor;
        this.callable = call;
        this.exchanger = timedExchanger;
    }
}
