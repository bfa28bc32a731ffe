// Stand-in for Downloader's Extra (com.download.library, ships with AgentWeb, not served): a
// download's settings.
package com.download.library;

import java.io.File;

public class Extra {
    protected String mUrl;
    protected boolean mEnableIndicator;
    protected boolean mQuickProgress;
    protected boolean mAutoOpen;
    protected int mRetry = 3;
    protected long mBlockMaxTime = 600000L;
    protected File mFile;

    public String getUrl() {
        return mUrl;
    }

    public int getRetry() {
        return mRetry;
    }

    public File getFile() {
        return mFile;
    }
}
