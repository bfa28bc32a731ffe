/*
 * Wraps a task so that another thread can wait on this object until done is true; the finally
 * block sets done even when the task throws.
 */
package mainthread;

/**
 * Runs the task, then sets done and wakes whoever waits on this object.
 */
public final class SignalingRunnable implements Runnable {
    public final Runnable task;
    public boolean done;

    public SignalingRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            // done is set and notifyAll is called under this object's lock, so a waiter that
            // checks done inside a synchronized loop cannot miss the signal.
            synchronized (this) {
                done = true;
                notifyAll();
            }
        }
    }
}
