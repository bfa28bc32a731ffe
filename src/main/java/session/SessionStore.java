/*
 * Holds the session's user id lookup and the AI token in a static field.
 */
package session;

import state.AppState;

/** The signed-in session: its user id, and the AI token the server last gave it. */
public final class SessionStore {
    /**
     * Static and shared by every caller; set when the server sends one.
     */
    public static String aiToken = "";

    public static String currentId() {
        // Gives "" when there is no session, as AppState.getUserId does.
        return AppState.getUserId();
    }
}
