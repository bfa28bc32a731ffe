package com.ralrenia.cache.base;

/**
 * Base of the paged list fragments.
 */
public abstract class BaseVideoFragment extends AppFragment {
}
