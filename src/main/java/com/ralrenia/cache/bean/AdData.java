/*
 * Holds the classify page's two banner lists, and either one is null when the stored config lacks
 * it, so check before iterating.
 */
package com.ralrenia.cache.bean;

import java.util.List;

/** The stored ad config: the classify page's top and lower banners. */
public class AdData {
    private List<AdDataItem> class_top;
    private List<AdDataItem> class_under;

    public List<AdDataItem> getClass_top() {
        return class_top;
    }

    public List<AdDataItem> getClass_under() {
        return class_under;
    }
}
