package com.ralrenia.cache.bean;

/**
 * Posted after a login, to close the second-brand login page.
 */
public class FinishBoYuLoginPage {
}
