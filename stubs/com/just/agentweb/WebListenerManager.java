// Stand-in for AgentWeb's WebListenerManager (AgentWeb is not served): sets a web view's downloader.
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebView;

public interface WebListenerManager {
    WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener);
}
