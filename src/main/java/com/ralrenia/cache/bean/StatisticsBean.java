package com.ralrenia.cache.bean;

import com.google.gson.Gson;

/** An event reported to the server's statistics. */
public class StatisticsBean {
    public static final Companion Companion = new Companion();

    private final String event;
    private final String goods_id;
    private final String pay_type;

    public StatisticsBean(String event, String goodsId, String payType) {
        this.event = event;
        this.goods_id = goodsId;
        this.pay_type = payType;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public static final class Companion {
        public StatisticsBean createOrder(String goodsId, String payType) {
            return new StatisticsBean("create_order", goodsId, payType);
        }
    }

    private final String video_id;

    private final String content;

    public StatisticsBean(String event, String videoId, String content) {
        this.event = event;
        this.video_id = videoId;
        this.content = content;
    }
}
