// Stand-in for PictureSelector v3.11.1: the gallery pick's settings (see PictureSelector).
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/** The settings the app passes; the system picker applies none of them (no crop, no compression). */
public final class PictureSelectionModel {
    private final Activity activity;
    private final Intent intent;

    PictureSelectionModel(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel setCropEngine(CropFileEngine engine) {
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        return this;
    }

    public PictureSelectionModel setSandboxFileEngine(UriToFileTransformEngine engine) {
        return this;
    }

    /**
     * The listener is never called, unlike PictureSelector, where it replaces the library's own
     * camera launch.
     */
    public PictureSelectionModel setCameraInterceptListener(OnCameraInterceptListener listener) {
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int max) {
        return this;
    }

    public PictureSelectionModel setSelectionMode(int mode) {
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> callback) {
        PictureSelector.start(activity, intent, callback);
    }
}
