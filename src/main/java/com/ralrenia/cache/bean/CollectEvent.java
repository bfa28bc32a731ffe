/*
 * Carries which video changed and whether it is now collected; both fields are final and public.
 */
package com.ralrenia.cache.bean;

/**
 * Posted when a video was collected into a folder.
 */
public class CollectEvent {
    public final String videoId;
    public final boolean collected;

    public CollectEvent(String videoId, boolean collected) {
        this.videoId = videoId;
        this.collected = collected;
    }
}
