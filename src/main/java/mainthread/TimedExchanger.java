/*
 * Passes a value from one thread to a waiting partner through Exchanger's rendezvous; whatever
 * object the partner hands back in the swap is dropped.
 */
package mainthread;

import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Hands a result from the looper thread to the caller that waits for it.
 */
public final class TimedExchanger extends Exchanger<Object> {
    /**
     * Blocks until another thread calls exchange, however long that takes.
     */
    public void offer(Object value) throws InterruptedException {
        exchange(value);
    }

    /**
     * Throws TimeoutException when no partner arrives within the timeout.
     */
    public void offerWithTimeout(Object value, long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        exchange(value, timeout, unit);
    }
}
