/*
 * Writes the whole search history string to the KV store under one fixed key.
 */
package data;

import com.ralrenia.cache.utils.KV;

/** The stored search history; saving "" clears it. */
public final class SearchHistory {
    private SearchHistory() {
    }

    public static void save(String history) {
        KV.put(history, "KEY_SEARCH_HISTORY");
    }
}
