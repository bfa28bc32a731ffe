/*
 * Holds a notice whose content is HTML to be rendered; read is false when the reply omits it.
 */
package com.ralrenia.cache.bean;

/** A notice: title, HTML content, date, and whether the user has read it. */
public class MessageItemDataModel {
    private String title;
    private String content;
    private String create_time;
    private boolean read;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public boolean isRead() {
        return read;
    }
}
