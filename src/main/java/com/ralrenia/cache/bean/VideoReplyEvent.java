package com.ralrenia.cache.bean;

/**
 * Posted when a reply was sent: the comment and its new reply count.
 */
public class VideoReplyEvent {
    public final int commentId;
    public final int replyCount;

    public VideoReplyEvent(int commentId, int replyCount) {
        this.commentId = commentId;
        this.replyCount = replyCount;
    }
}
