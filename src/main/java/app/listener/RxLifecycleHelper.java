/*
 * A static helper that applies the activity's lifecycle transformer to a request Observable.
 */
package app.listener;

import com.ralrenia.cache.utils.ActivityLifecycleBinder;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

/**
 * Binds a request to an activity: off the main thread, delivered on it, dropped when it ends.
 */
public final class RxLifecycleHelper {
    /**
     * Only static use; it is never instantiated.
     */
    private RxLifecycleHelper() {
    }

    /**
     * Returns a new Observable. Callers must subscribe to the result, because the request passed
     * in stays unbound.
     */
    public static <T> Observable<T> bind(RxAppCompatActivity activity, Observable<T> request) {
        return request.compose(new ActivityLifecycleBinder<>(activity));
    }
}
