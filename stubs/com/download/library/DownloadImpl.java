// Stand-in for Downloader's DownloadImpl (ships with AgentWeb, not served): where downloads start.
package com.download.library;

import android.content.Context;

public final class DownloadImpl {
    private static DownloadImpl instance;
    private final Context mContext;

    private DownloadImpl(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public static synchronized DownloadImpl getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadImpl(context);
        }
        return instance;
    }

    public ResourceRequest with(String url) {
        return ResourceRequest.with(mContext).url(url);
    }
}
