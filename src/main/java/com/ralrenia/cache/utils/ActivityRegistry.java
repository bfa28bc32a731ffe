/*
 * Offers one static map for per-page state, keyed by keyOf, and a helper that adds a fragment to a
 * container in one transaction.
 */
package com.ralrenia.cache.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-page state kept by the pages' identity; a page removes its entry when it is destroyed.
 */
public final class ActivityRegistry {
    public static final Map<String, Object> registry = new HashMap<>();

    private ActivityRegistry() {
    }

    public static String keyOf(Object owner) {
        // The key is the class name followed by the identity hash, so two equal objects of one
        // class still get separate keys.
        return owner.getClass().getName() + System.identityHashCode(owner);
    }

    public static void addFragment(FragmentManager fragmentManager, int containerId, Fragment fragment) {
        // The transaction is committed at once.
        fragmentManager.beginTransaction().add(containerId, fragment).commit();
    }
}
