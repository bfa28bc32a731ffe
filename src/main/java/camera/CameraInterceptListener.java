/*
 * Holds the AI recharge source in process-wide static fields and lets the picture picker open the
 * system camera.
 */
package camera;

/**
 * Where an AI recharge was asked from: the source type ("31" a locked tag, "28", "27" the AI
 * recharge entry) and id, kept with the saved copies "ai_source_type" and "ai_source_id".
 */
public class CameraInterceptListener implements com.luck.picture.lib.interfaces.OnCameraInterceptListener {
    /**
     * Static, so every screen in the process shares the same value. Both fields start empty.
     */
    public static String aiSourceId = "";
    public static String aiSourceType = "";

    /** The picker's camera: the system camera app, its result back to the picker. */
    @Override
    public void openCamera(androidx.fragment.app.Fragment fragment, int cameraMode, int requestCode) {
        // requestCode is passed through unchanged so the picker's fragment can match the result.
        fragment.startActivityForResult(new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }
}
