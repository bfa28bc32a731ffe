package com.ralrenia.cache.bean;

/** How many views the user has left today. */
public class ViewTimes {
    /**
     * Boxed, so it may be null, and unboxing null throws NullPointerException.
     */
    private Integer view_times;

    public Integer getView_times() {
        return view_times;
    }
}
