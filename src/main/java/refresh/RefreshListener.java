/*
 * Callback for a reload or download that succeeded.
 */
package refresh;

/** Told when a reload or download has succeeded. */
public interface RefreshListener {
    void onSuccess();
}
