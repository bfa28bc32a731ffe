package com.ralrenia.cache.ui.page.main;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/** The account manager page: its avatar picker answers to ActionDispatcher.onAlbumOptionSelected. */
public class UserMangerActivity extends RxAppCompatActivity {
}
