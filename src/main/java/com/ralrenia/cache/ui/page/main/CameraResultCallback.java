package com.ralrenia.cache.ui.page.main;

/** The avatar taken with the camera, shown on the account manager page. */
public final class CameraResultCallback extends AvatarResultCallback {
    public CameraResultCallback(UserMangerActivity activity) {
        super(activity);
    }
}
