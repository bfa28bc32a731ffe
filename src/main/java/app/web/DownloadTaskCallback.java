package app.web;

import android.net.Uri;

import j4.a0_2;
import j4.h_2;
import j4.v_2;

public final class DownloadTaskCallback extends h_2 {

    @Override
    public final boolean onResult(Throwable throwable, Uri path, String url, a0_2 mTask) {
        return super.onResult(throwable, path, url, mTask);
    }

    @Override
    public final void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, a0_2 mTask) {
        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, mTask);
    }

    @v_2.a_2
    @Override
    public final void onProgress(String url, long loaded, long length, long usedTime) {
        super.onProgress(url, loaded, length, usedTime);
    }
}
