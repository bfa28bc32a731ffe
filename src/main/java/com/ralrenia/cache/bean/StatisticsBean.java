package com.ralrenia.cache.bean;

import com.google.gson.Gson;

/**
 * One statistics event, sent as JSON.
 */
public class StatisticsBean {
    public static final Companion Companion = new Companion();
    private final String event;
    private final String video_id;
    private final String content;

    public StatisticsBean(String event, String videoId, String content) {
        this.event = event;
        this.video_id = videoId;
        this.content = content;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public static final class Companion {
        public StatisticsBean commentVideo(String videoId, String content) {
            return new StatisticsBean("comment_video", videoId, content);
        }
    }
}
