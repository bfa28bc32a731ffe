/*
 * A single-method callback run when the user confirms.
 */
package click;

/** The confirm of a "please log in" prompt. */
public interface ClickListener {
    void onConfirm();
}
