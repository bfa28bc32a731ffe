package checks;

/** Kotlin's Ref.BooleanRef: a boolean a listener flips in place. */
public final class BooleanRef {
    public boolean value;
}
