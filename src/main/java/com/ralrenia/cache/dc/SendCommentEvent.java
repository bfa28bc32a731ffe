/*
 * Carries only the sent text, set once; a subscriber learns what was sent, but not to which video.
 */
package com.ralrenia.cache.dc;

/**
 * Posted when a comment on a short video was sent.
 */
public class SendCommentEvent {
    private final String content;

    public SendCommentEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
