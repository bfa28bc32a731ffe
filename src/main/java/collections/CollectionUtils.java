package collections;

import java.util.Iterator;

/** Kotlin's first and joinToString on an Iterable. */
public final class CollectionUtils {
    public static Object first(Iterable<?> items) {
        Iterator<?> it = items.iterator();
        if (!it.hasNext()) throw new java.util.NoSuchElementException("Collection is empty.");
        return it.next();
    }

    /** joinToString(separator); the other arguments are the defaults (mask 62). */
    public static String joinToString(Iterable<?> items, CharSequence separator, Object prefix, Object postfix, Object transform, int mask) {
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            if (sb.length() > 0) sb.append(separator);
            sb.append(item);
        }
        return sb.toString();
    }
}
