/*
 * movie_code is an Integer and is null when the reply lacks it; comparing it with == 1 unboxes it
 * and throws NullPointerException on null.
 */
package com.ralrenia.cache.bean;

/** The answer to buying a movie with gold: movie_code 1 not enough gold, 3 bought. */
public class MovieBuyResult {
    private Integer movie_code;

    public Integer getMovie_code() {
        return movie_code;
    }
}
