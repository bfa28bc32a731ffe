/*
 * An immutable pair, naming the comment that got a reply and its reply count now, so a list can
 * update just that row.
 */
package com.ralrenia.cache.bean;

/**
 * Posted when a reply was sent: the comment and its new reply count.
 */
public class VideoReplyEvent {
    public final String commentId;
    public final int replyCount;

    public VideoReplyEvent(String commentId, int replyCount) {
        this.commentId = commentId;
        this.replyCount = replyCount;
    }
}
