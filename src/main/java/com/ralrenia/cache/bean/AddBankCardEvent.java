package com.ralrenia.cache.bean;

/** Posted when a card was bound, so the withdraw page reloads its cards. */
public class AddBankCardEvent {
}
