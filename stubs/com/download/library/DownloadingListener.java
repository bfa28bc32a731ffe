// Stand-in for Downloader's DownloadingListener (ships with AgentWeb, not served): progress of a
// download; MainThread marks a callback run on the main thread.
package com.download.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface DownloadingListener {
    void onProgress(String url, long downloaded, long length, long usedTime);

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface MainThread {
    }
}
