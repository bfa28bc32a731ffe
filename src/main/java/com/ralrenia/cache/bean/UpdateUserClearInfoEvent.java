package com.ralrenia.cache.bean;

/**
 * Posted when the session was cleared: subscribers drop the user's data.
 */
public class UpdateUserClearInfoEvent {
}
