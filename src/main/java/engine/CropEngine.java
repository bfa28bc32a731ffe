/*
 * Answers the picker's crop request at once by handing the source Uri back to the fragment as a
 * successful result, so no crop screen opens.
 */
package engine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

/** The picker's crop step with the given uCrop options; the uCrop stand-in keeps the picture as picked. */
public final class CropEngine implements CropFileEngine {
    public final UCrop.Options options;

    public CropEngine(UCrop.Options options) {
        this.options = options;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        // onActivityResult is called directly and synchronously, with RESULT_OK and the source Uri
        // under EXTRA_OUTPUT, using the caller's requestCode.
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, srcUri));
    }
}
