package com.ralrenia.cache.ui.page.main;

import com.hbmomoyf.uaxgfabcdzcajfzbgrfzajdazscurmebodxdx.R;

/** The view ids FunctionActivity reads under their Kotlin synthetic class name. */
public final class R$id {
    public static final int iv_del_key = R.id.iv_del_key;
    public static final int rltSearch = R.id.rltSearch;
    public static final int lltStars = R.id.lltStars;
    public static final int lltTags = R.id.lltTags;
    public static final int lltProducer = R.id.lltProducer;
    public static final int lltMyCollections = R.id.lltMyCollections;
    public static final int lltMyDownloads = R.id.lltMyDownloads;
    public static final int lltMyVisits = R.id.lltMyVisits;

    private R$id() {
    }
}
