package com.ralrenia.cache.bean;

/**
 * Posted when the signed-in user's data changed: subscribers reload it.
 */
public class UpdateUserLocalDataEvent {
}
