/*
 * Meets the picker's compress hook by reporting each source Uri's string with a null result, in
 * the order the Uris were given.
 */
package engine;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

/** The picker's compress step: no compressor is served, so each picture is kept uncompressed. */
public final class CompressEngine implements CompressFileEngine {
    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        for (Uri uri : source) {
            // With an empty source list the callback is never called.
            call.onCallback(uri.toString(), null);
        }
    }
}
