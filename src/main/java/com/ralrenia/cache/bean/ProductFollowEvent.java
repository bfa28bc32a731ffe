/*
 * Carries a producer id and its new state; despite its name, isSubs returns the int as given, so
 * compare it with 1 rather than using it as a boolean.
 */
package com.ralrenia.cache.bean;

/** Posted when the user subscribes to a producer (isSubs 1) or stops (0). */
public final class ProductFollowEvent {
    private final String productId;
    private final int subs;

    public ProductFollowEvent(String productId, int subs) {
        this.productId = productId;
        this.subs = subs;
    }

    public String getProductId() {
        return productId;
    }

    public int isSubs() {
        return subs;
    }
}
