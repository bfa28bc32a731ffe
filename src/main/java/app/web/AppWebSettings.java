/*
 * Customizes AgentWeb's settings for a WebView hosted in a fragment. It tags the user agent and
 * replaces the default downloader with one that turns each download url into a configured request
 * from the download library. AgentWeb hands itself over through bindAgentWebSupport. That
 * reference supplies the permission interceptor when setDownloader builds the download handler, so
 * binding must happen first. Every request it creates is enqueued with a DownloadTaskCallback.
 */
package app.web;

import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebListenerManager;
import com.ralrenia.cache.ui.fragment.web.AppWebFragment;

import com.download.library.DownloadImpl;
import com.download.library.ResourceRequest;

public final class AppWebSettings extends AbsAgentWebSettings {

    public final AppWebFragment fragment;

    /**
     * Null until bindAgentWebSupport runs; setDownloader dereferences it, so calling that method
     * first would throw.
     */
    public AgentWeb agentWeb;

    public AppWebSettings(AppWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void bindAgentWebSupport(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    @Override
    public final WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        return super.setDownloader(webView,
                new DefaultDownloadImpl(fragment.requireActivity(), webView, agentWeb.getPermissionInterceptor()) {
                    @Override
                    public final ResourceRequest createResourceRequest(String url) {
                        DownloadImpl.getInstance(fragment.requireActivity());
                        DownloadImpl.getInstance(fragment.requireActivity().getApplicationContext());
                        // The request is built from the application context, not the activity,
                        // even though the handler itself was created with the activity.
                        ResourceRequest request = ResourceRequest.with(fragment.requireActivity().getApplicationContext());
                        // Configure the download task for the requested url
                        request.quickProgress();
                        request.url(url);
                        request.setEnableIndicator(true);
                        request.autoOpenIgnoreMD5();
                        // A failing download is retried up to five times before the request
                        // reports its result.
                        request.setRetry(5);
                        request.setBlockMaxTime(100000L);
                        return request;
                    }

                    @Override
                    public final void taskEnqueue(ResourceRequest resourceRequest) {
                        // Enqueuing with DownloadTaskCallback makes every download from this
                        // WebView report its start, progress and result there.
                        resourceRequest.enqueue(new DownloadTaskCallback());
                    }
                });
    }

    @Override
    public final IAgentWebSettings toSetting(WebView webView) {
        WebSettings ws = webView.getSettings();
        // The marker is appended with no separator, so an agent ending in "Mobile Safari/537.36"
        // becomes "Mobile Safari/537.36kk_app_hybrid".
        ws.setUserAgentString(ws.getUserAgentString() + "kk_app_hybrid");
        // The user agent is changed before delegating, and the base class then supplies the
        // remaining setup and the returned settings object.
        return super.toSetting(webView);
    }
}
