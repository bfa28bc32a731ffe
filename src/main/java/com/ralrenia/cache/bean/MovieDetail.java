package com.ralrenia.cache.bean;

import java.util.ArrayList;
import java.util.List;

/** A movie's detail page: the movie and the stars acting in it. */
public class MovieDetail extends Movies {
    private List<Actor> actors = new ArrayList<>();

    public List<Actor> getActors() {
        return actors;
    }
}
