package com.ralrenia.cache.ui.page.main;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/** The avatar taken with the camera, for the account manager page. */
public final class CameraResultCallback implements OnResultCallbackListener<LocalMedia> {
    public final UserMangerActivity activity;
    public ArrayList<LocalMedia> result;

    public CameraResultCallback(UserMangerActivity activity) {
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
