package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The background scheduler the requests subscribe on. */
public final class SchedulerTransformer {
    public static final Scheduler background = Schedulers.io();
}
