// Stand-in for PictureSelector v3.11.1 (io.github.lucksiege; its AAR cannot be linked here): the
// picker is the system's (a gallery pick or a camera shot), its answer handed to the callback as
// one LocalMedia; the crop, compress and sandbox engines are kept but not run.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * The mimeType argument is ignored and the system's image picker opens, whereas
     * PictureSelector shows its own album screen listing that media type.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
    }

    public PictureSelectionCameraModel openCamera(int mimeType) {
        return new PictureSelectionCameraModel(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    /** Starts the picker from a headless fragment and hands its answer to the callback. */
    static void start(Activity activity, Intent intent, OnResultCallbackListener<LocalMedia> callback) {
        PickFragment fragment = new PickFragment();
        fragment.intent = intent;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "picture_selector").commitNow();
    }

    public static final class PickFragment extends Fragment {
        Intent intent;
        OnResultCallbackListener<LocalMedia> callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                callback.onCancel();
                return;
            }
            ArrayList<LocalMedia> result = new ArrayList<>();
            result.add(new LocalMedia(data.getData().toString()));
            callback.onResult(result);
        }
    }
}
