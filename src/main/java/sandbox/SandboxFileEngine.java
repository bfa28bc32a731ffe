/*
 * Copies a content Uri chosen in the picture picker into a new file in the app cache and reports
 * the file's absolute path to the callback, or null when anything in the copy throws. Also reads
 * the installed package's version code.
 */
package sandbox;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a picked file into the app's cache so it can be read by path; null when it cannot. Also
 * the app's version code (the channel tool's).
 */
public final class SandboxFileEngine implements UriToFileTransformEngine {
    /**
     * Returns 0 when the package info cannot be found.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    @Override
    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
        // The name takes the current time in milliseconds, so each pick gets its own file.
        File out = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis());
        // Both streams are closed on every path by try-with-resources.
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(srcPath));
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            // Reports the path only after the last byte is written.
            call.onCallback(srcPath, out.getAbsolutePath());
        } catch (Exception e) {
            call.onCallback(srcPath, null);
        }
    }
}
