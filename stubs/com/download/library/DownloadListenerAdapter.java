// Stand-in for Downloader's DownloadListenerAdapter (ships with AgentWeb, not served): the
// callbacks of a download, each doing nothing by default.
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter implements DownloadingListener {
    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
    }

    @Override
    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    /** Called when the download ends: throwable is null on success; true means handled. */
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
