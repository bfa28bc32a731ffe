/*
 * Receives start, progress and result events for downloads enqueued by AppWebSettings. It passes
 * each event to the adapter's default handling unchanged.
 */
package app.web;

import android.net.Uri;

import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadingListener;
import com.download.library.Extra;

public final class DownloadTaskCallback extends DownloadListenerAdapter {

    /**
     * The boolean comes straight from the adapter; throwable carries any failure, while path
     * locates the downloaded file.
     */
    @Override
    public final boolean onResult(Throwable throwable, Uri path, String url, Extra mTask) {
        return super.onResult(throwable, path, url, mTask);
    }

    @Override
    public final void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra mTask) {
        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, mTask);
    }

    /**
     * The annotation asks the download library to deliver progress calls on the main thread.
     */
    @DownloadingListener.MainThread
    @Override
    public final void onProgress(String url, long loaded, long length, long usedTime) {
        super.onProgress(url, loaded, length, usedTime);
    }
}
