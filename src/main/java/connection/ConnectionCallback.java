/*
 * A single-method handle that the caller keeps so it can call the request off before it goes out.
 */
package connection;

/** A request that is about to go out and can still be called off. */
public interface ConnectionCallback {
    void cancel();
}
