/*
 * An immutable event naming the author by p_id and the resulting status, so every listener can
 * update its rows for that author.
 */
package com.ralrenia.cache.dc;

/** Posted when the user follows or stops following an author (status as ActionStatus). */
public final class PersonFollowEvent {
    public final String p_id;
    public final int status;

    public PersonFollowEvent(String p_id, int status) {
        this.p_id = p_id;
        this.status = status;
    }
}
