package runtime;

import java.util.Objects;

/** Kotlin's Intrinsics checks the code calls. */
public final class KotlinChecks {
    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
