package runtime;

import java.util.Objects;

/** Kotlin's Intrinsics checks the code calls. */
public final class KotlinChecks {
    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    /** Intrinsics.checkNotNull(value, name): a null named value throws. */
    public static void requireParameter(Object value, String name) {
        if (value == null) throw new NullPointerException(name);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
