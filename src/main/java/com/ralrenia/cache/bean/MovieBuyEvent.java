/*
 * Carries the bought movie's id in a final public field.
 */
package com.ralrenia.cache.bean;

/** Posted when the user has bought a movie. */
public final class MovieBuyEvent {
    public final String movieId;

    public MovieBuyEvent(String movieId) {
        this.movieId = movieId;
    }
}
