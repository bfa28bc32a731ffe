/*
 * Carries a star id and its new subscription state as an immutable event.
 */
package common;

/** Posted when the caller's subscription to a star changes: state 1 subscribed, 0 not. */
public final class SubscribeStateEvent {
    public final String id;
    public final int state;

    public SubscribeStateEvent(String id, int state) {
        this.id = id;
        this.state = state;
    }
}
