/*
 * Adds actor and tag lists to the fields of Movies; both start empty, so they are non-null unless
 * the reply sends null.
 */
package com.ralrenia.cache.bean;

import java.util.ArrayList;
import java.util.List;

/** A movie's detail page: the movie, the stars acting in it and its tags. */
public class MovieDetail extends Movies {
    private List<Actor> actors = new ArrayList<>();
    private List<VideoTag> tags = new ArrayList<>();

    public List<VideoTag> getTags() {
        return tags;
    }

    public List<Actor> getActors() {
        return actors;
    }
}
