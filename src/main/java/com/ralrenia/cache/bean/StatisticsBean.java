/*
 * Builds statistics events only through the static factory object Companion, since the constructor
 * is private. Each factory method fixes the event name and fills just the fields that event uses.
 * toJson then turns the bean into the JSON text for the report. Fields an event leaves unset stay
 * null, and default Gson omits null fields, so each event's JSON carries only its own keys.
 */
package com.ralrenia.cache.bean;

import com.google.gson.Gson;

/**
 * One statistics event reported to the server, sent as JSON.
 */
public class StatisticsBean {
    /**
     * The one shared factory, so callers write StatisticsBean.Companion.createOrder(...) and the
     * like.
     */
    public static final Companion Companion = new Companion();
    /**
     * Set once in the constructor; it is the only value every event carries.
     */
    private final String event;
    private String goods_id;
    private String pay_type;
    private String video_id;
    private String content;
    private String page;
    private String section;

    private StatisticsBean(String event) {
        this.event = event;
    }

    public String toJson() {
        // A default Gson skips nulls, so clickChange("home", "top") serializes to just event, page
        // and section.
        return new Gson().toJson(this);
    }

    public static final class Companion {
        public StatisticsBean createOrder(String goodsId, String payType) {
            StatisticsBean bean = new StatisticsBean("create_order");
            bean.goods_id = goodsId;
            bean.pay_type = payType;
            return bean;
        }

        public StatisticsBean clickVideoCover(String page, String section, String videoId) {
            StatisticsBean bean = new StatisticsBean("click_video_cover");
            bean.page = page;
            bean.section = section;
            bean.video_id = videoId;
            return bean;
        }

        public StatisticsBean clickChange(String page, String section) {
            StatisticsBean bean = new StatisticsBean("click_change");
            bean.page = page;
            bean.section = section;
            return bean;
        }

        public StatisticsBean commentVideo(String videoId, String content) {
            StatisticsBean bean = new StatisticsBean("comment_video");
            bean.video_id = videoId;
            bean.content = content;
            return bean;
        }
    }
}
