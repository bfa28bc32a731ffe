/*
 * Holds the shared RxJava scheduler for requests: Schedulers.io(), whose cached thread pool grows
 * as needed.
 */
package scheduler;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The scheduler requests run on. */
public final class SchedulerTransformer {
    public static final Scheduler background = Schedulers.io();

    private SchedulerTransformer() {
    }
}
