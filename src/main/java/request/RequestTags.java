/*
 * Tracks OkHttp calls per owner tag so that all calls of one owner can be cancelled at once; every
 * method locks the class, so threads may add, remove and cancel together.
 */
package request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;

/** The calls in flight by their owner, so that an owner that ends can drop its calls. */
public final class RequestTags {
    /**
     * Weak keys: once an owner is collected its entry goes with it, without its calls being
     * cancelled.
     */
    private static final Map<Object, List<Call>> calls = new WeakHashMap<>();

    private RequestTags() {
    }

    public static synchronized void add(Object tag, Call call) {
        List<Call> list = calls.get(tag);
        // The first call for a tag creates its list.
        if (list == null) calls.put(tag, list = new ArrayList<>());
        list.add(call);
    }

    /** Forgets a call that has ended. */
    public static synchronized void remove(Object tag, Call call) {
        List<Call> list = calls.get(tag);
        // An emptied list stays in the map until cancel or the owner is collected.
        if (list != null) list.remove(call);
    }

    public static synchronized void cancel(Object tag) {
        // The entry is taken out first, so a later add for the same tag starts a new list.
        List<Call> list = calls.remove(tag);
        if (list != null) {
            for (Call call : list) call.cancel();
        }
    }
}
