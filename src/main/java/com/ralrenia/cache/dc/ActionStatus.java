package com.ralrenia.cache.dc;

/** The state an action left: for a follow, 0 followed and 1 not followed. */
public class ActionStatus {
    /**
     * Defaults to 0 when never filled, which reads as followed.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
