package com.ralrenia.cache.base;

/**
 * Base of the login and register screens.
 */
public class PlayerBaseActivity extends BaseActivity {
}
