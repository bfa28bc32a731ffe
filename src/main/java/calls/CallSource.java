/*
 * Holds only nested types behind a private constructor. ResultCall adds nothing to Callable but
 * its name.
 */
package calls;

import java.util.concurrent.Callable;

/**
 * Work that a caller hands to another thread and whose result it gets back.
 */
public final class CallSource {
    private CallSource() {
    }

    public static final class Request {
        /**
         * Also only a container; it is never instantiated.
         */
        private Request() {
        }

        public interface ResultCall<T> extends Callable<T> {
        }
    }
}
