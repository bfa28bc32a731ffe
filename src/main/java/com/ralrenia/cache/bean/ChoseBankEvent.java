/*
 * Carries the picked bank's name, which is fixed at construction, from the picker to whatever
 * listens for the event.
 */
package com.ralrenia.cache.bean;

/** Posted when a bank is picked on the choose-bank page. */
public class ChoseBankEvent {
    private final String name;

    public ChoseBankEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
