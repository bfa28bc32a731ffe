/*
 * Holds a template's id and page address, and both stay null when the reply lacks them.
 */
package com.ralrenia.cache.bean;

/** An AI template: its id and the page that makes with it. */
public class AITemplateBean {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
