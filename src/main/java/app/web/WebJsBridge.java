/*
 * Exposes device and user identifiers to page JavaScript through methods the WebView lets scripts
 * call.
 */
package app.web;

import android.webkit.JavascriptInterface;

import display.DisplayUtils;

import com.ralrenia.cache.PlayerApplication;

public final class WebJsBridge {
    @JavascriptInterface
    public final String getDeviceId() {
        return DisplayUtils.getDeviceId();
    }

    @JavascriptInterface
    public final String getUserId() {
        // Missing account info yields an empty string rather than a null dereference.
        return PlayerApplication.instance.getAccountInfo() == null ? "" : PlayerApplication.instance.getAccountInfo().getUserId();
    }
}
