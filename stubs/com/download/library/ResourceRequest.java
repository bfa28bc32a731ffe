// Stand-in for Downloader's ResourceRequest (ships with AgentWeb, not served): builds a download and
// runs it: the url is fetched on a worker thread into the app's download folder, retried on
// failure, and the listener is told on the main thread.
package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ResourceRequest {
    private final DownloadTask mDownloadTask;

    private ResourceRequest(Context context) {
        mDownloadTask = new DownloadTask(context);
    }

    public static ResourceRequest with(Context context) {
        return new ResourceRequest(context);
    }

    public ResourceRequest url(String url) {
        mDownloadTask.mUrl = url;
        return this;
    }

    /**
     * Only stored: progress is reported once, after the last byte, unlike Downloader, where this
     * makes progress callbacks come more often.
     */
    public ResourceRequest quickProgress() {
        mDownloadTask.mQuickProgress = true;
        return this;
    }

    /**
     * Only stored: no notification shows, unlike Downloader, which shows the download's progress
     * in a notification when the indicator is on.
     */
    public ResourceRequest setEnableIndicator(boolean enable) {
        mDownloadTask.mEnableIndicator = enable;
        return this;
    }

    /**
     * Only stored: the finished file is never opened, unlike Downloader, which opens it once the
     * download ends.
     */
    public ResourceRequest autoOpenIgnoreMD5() {
        mDownloadTask.mAutoOpen = true;
        return this;
    }

    public ResourceRequest setRetry(int retry) {
        mDownloadTask.mRetry = retry;
        return this;
    }

    public ResourceRequest setBlockMaxTime(long blockMaxTime) {
        mDownloadTask.mBlockMaxTime = blockMaxTime;
        return this;
    }

    public void enqueue(DownloadListenerAdapter listener) {
        DownloadTask task = mDownloadTask;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            long start = SystemClock.elapsedRealtime();
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(task.mBlockMaxTime, java.util.concurrent.TimeUnit.MILLISECONDS).build();
            Throwable error = null;
            for (int attempt = 0; attempt <= task.mRetry; attempt++) {
                try (Response response = client.newCall(new Request.Builder().url(task.mUrl).build()).execute()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    String disposition = response.header("Content-Disposition");
                    String mime = response.header("Content-Type");
                    long length = response.body().contentLength();
                    main.post(() -> listener.onStart(task.mUrl, "", disposition, mime, length, task));
                    File dir = new File(task.mContext.getFilesDir(), "download");
                    dir.mkdirs();
                    task.mFile = new File(dir, URLUtil.guessFileName(task.mUrl, disposition, mime));
                    long loaded = 0;
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(task.mFile)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            loaded += n;
                        }
                    }
                    long done = loaded;
                    main.post(() -> listener.onProgress(task.mUrl, done, length, SystemClock.elapsedRealtime() - start));
                    error = null;
                    break;
                } catch (IOException e) {
                    error = e;
                }
            }
            Throwable result = error;
            main.post(() -> listener.onResult(result, result == null ? Uri.fromFile(task.mFile) : null, task.mUrl, task));
        }).start();
    }
}
