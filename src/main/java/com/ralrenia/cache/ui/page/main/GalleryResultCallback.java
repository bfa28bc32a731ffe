package com.ralrenia.cache.ui.page.main;

/** The avatar picked from the album, shown on the account manager page. */
public final class GalleryResultCallback extends AvatarResultCallback {
    public GalleryResultCallback(UserMangerActivity activity) {
        super(activity);
    }
}
