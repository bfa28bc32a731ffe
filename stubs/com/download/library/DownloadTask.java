// Stand-in for Downloader's DownloadTask (ships with AgentWeb, not served): one download and its
// settings.
package com.download.library;

import android.content.Context;

public class DownloadTask extends Extra {
    final Context mContext;

    DownloadTask(Context context) {
        this.mContext = context;
    }
}
