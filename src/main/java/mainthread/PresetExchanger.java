/*
 * Overrides Exchanger.exchange to skip the hand-off between threads: the argument is dropped and
 * the value field is returned, which is null until it is set.
 */
package mainthread;

import java.util.concurrent.Exchanger;

/**
 * An exchange whose answer is already known: it returns value at once, with no other thread.
 */
public final class PresetExchanger<T> extends Exchanger<T> {
    public T value;

    @Override
    public T exchange(T ignored) {
        return value;
    }
}
