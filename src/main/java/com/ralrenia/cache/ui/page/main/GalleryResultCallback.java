package com.ralrenia.cache.ui.page.main;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/** The avatar picked from the album, for the account manager page. */
public final class GalleryResultCallback implements OnResultCallbackListener<LocalMedia> {
    public final UserMangerActivity activity;
    public ArrayList<LocalMedia> result;

    public GalleryResultCallback(UserMangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        this.result = result;
    }

    @Override
    public void onCancel() {
    }
}
