/*
 * Sits in AgentWeb's web-client middleware chain. It leaves url-loading decisions to the next
 * layer and filters which load errors are passed on.
 */
package app.web;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebClientBase;

public final class MiddlewareWebClient extends MiddlewareWebClientBase {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        // Only main-frame errors reach the base handler, so failed subresources are dropped;
        // errors with code -1 are dropped even on the main frame.
        if (request.isForMainFrame() && error.getErrorCode() != -1) {
            super.onReceivedError(webView, request, error);
        }
    }
}
