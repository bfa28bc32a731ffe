// Stand-in for PictureSelector v3.11.1: the camera shot's settings (see PictureSelector).
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/** The settings the app passes; the system picker applies none of them (no crop, no compression). */
public final class PictureSelectionCameraModel {
    private final Activity activity;
    private final Intent intent;

    PictureSelectionCameraModel(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public PictureSelectionCameraModel setCropEngine(CropFileEngine engine) {
        return this;
    }

    public PictureSelectionCameraModel setSandboxFileEngine(UriToFileTransformEngine engine) {
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> callback) {
        PictureSelector.start(activity, intent, callback);
    }
}
