/*
 * Carries the one producer whose subscription changed, so a subscriber can update that producer's
 * shown state.
 */
package com.ralrenia.cache.bean;

/** Posted when the caller's subscription to a producer changes. */
public final class SubscribeEvent {
    public final ProductData product;

    public SubscribeEvent(ProductData product) {
        this.product = product;
    }
}
